/*
 * Exposes KeyModule.provide() through Dagger's Factory interface: get() boxes the result of
 * provideValue(), which only calls the module method, so every call yields Boolean true. The
 * nested InstanceHolder keeps one shared instance, which works because the factory holds no state.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ESimSwapSPIDSummaryPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static boolean provideValue() {
    return ESimSwapSPIDSummaryPageViewModel_HiltModules.KeyModule.provide();
  }

  // Under the JVM's class-initialization rules, INSTANCE is created once, on first access to this
  // holder class, without explicit locking.
  private static final class InstanceHolder {
    private static final ESimSwapSPIDSummaryPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ESimSwapSPIDSummaryPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
