/*
 * Dagger factory that hands out the AppViewModel from AppModule. Both get and provide go through
 * provideInstance to checkNotNullProvide, which calls the module's provideService.
 */
package it.vodafone.my190.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.vodafone.my190.events.AppViewModel;

public final class AppModuleProvideFactory implements Factory<AppViewModel> {
  private final AppModule module;

  public AppModuleProvideFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppViewModel get() {
    return provide();
  }

  public static AppViewModel provideInstance(AppModule module) {
    return checkNotNullProvide(module);
  }

  public static AppModuleProvideFactory create(AppModule module) {
    return new AppModuleProvideFactory(module);
  }

  public AppViewModel provide() {
    return provideInstance(module);
  }

  public static AppViewModel checkNotNullProvide(AppModule module) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when
    // provideService returns null.
    return Preconditions.checkNotNull(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
