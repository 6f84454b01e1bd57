/*
 * Supplies a WelcomePageDataModelToUiStateMapper for Dagger by calling provideWelcomePageMapper on
 * the ESimUiModule fixed at construction. get and the static proxy share that one path.
 */
package it.vodafone.my190.iservices.esimswap.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.esimswap.ui.models.mapper.WelcomePageDataModelToUiStateMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimUiModule_ProvideWelcomePageDataModelToUiStateMapperFactory implements Factory<WelcomePageDataModelToUiStateMapper> {
  private final ESimUiModule module;

  public ESimUiModule_ProvideWelcomePageDataModelToUiStateMapperFactory(ESimUiModule module) {
    this.module = module;
  }

  @Override
  public WelcomePageDataModelToUiStateMapper get() {
    return proxyProvideWelcomePageDataModelToUiStateMapper(module);
  }

  public static WelcomePageDataModelToUiStateMapper proxyProvideWelcomePageDataModelToUiStateMapper(
      ESimUiModule instance) {
    // Each call asks the module again, so whether the same mapper comes back depends on the module
    // method. A null result throws.
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomePageMapper());
  }
}
