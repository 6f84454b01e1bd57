/*
 * Supplies an AvatarSource by calling AppModule2.provideUsageUseCase, which takes no inputs. get,
 * both createInstance overloads and proxyProvideUsageUseCase all end in that one call.
 */
package it.vodafone.my190;

import it.vodafone.my190.domain.u.AvatarSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarSourceFactory implements Factory<AvatarSource> {
  private final AppModule2 module;

  @Override
  public AvatarSource get() {
    return createInstance();
  }

  public AvatarSourceFactory(AppModule2 module) {
    this.module = module;
  }

  public AvatarSource createInstance() {
    return createInstance(module);
  }

  public static AvatarSource createInstance(AppModule2 module) {
    return proxyProvideUsageUseCase(module);
  }

  public static AvatarSourceFactory create(AppModule2 module) {
    return new AvatarSourceFactory(module);
  }

  /**
   * A null return throws NullPointerException with this message, so callers of get never receive
   * null.
   */
  public static AvatarSource proxyProvideUsageUseCase(AppModule2 module) {
    return Preconditions.checkNotNull(
        module.provideUsageUseCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
