/*
 * Supplies a SessionManager by calling AppModule2.provideUserSession, which takes no inputs. get,
 * both createInstance overloads and proxyProvideUserSession all end in that single call, and
 * create is a static shortcut for the constructor.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.w.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory<SessionManager> {
  private final AppModule2 module;

  @Override
  public SessionManager get() {
    return createInstance();
  }

  public SessionManagerFactory(AppModule2 module) {
    this.module = module;
  }

  public SessionManager createInstance() {
    return createInstance(module);
  }

  public static SessionManager createInstance(AppModule2 module) {
    return proxyProvideUserSession(module);
  }

  public static SessionManagerFactory create(AppModule2 module) {
    return new SessionManagerFactory(module);
  }

  /**
   * A null session manager throws NullPointerException with this message instead of being
   * returned.
   */
  public static SessionManager proxyProvideUserSession(AppModule2 module) {
    return Preconditions.checkNotNull(
        module.provideUserSession(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
