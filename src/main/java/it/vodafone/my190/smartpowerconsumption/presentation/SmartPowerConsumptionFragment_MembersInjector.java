/*
 * Sets the fragment's injectable field: injectMembers pulls one GetHybridSessionUseCase from the
 * provider and passes it to the static setter, which writes the field directly.
 */
package it.vodafone.my190.smartpowerconsumption.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.hybrid.GetHybridSessionUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartPowerConsumptionFragment_MembersInjector implements MembersInjector<SmartPowerConsumptionFragment> {
  // Queried on every injectMembers call, so whether fragments share one use case depends on that
  // binding's scope.
  private final Provider<GetHybridSessionUseCase> hybridSessionUseCaseProvider;

  public SmartPowerConsumptionFragment_MembersInjector(
      Provider<GetHybridSessionUseCase> hybridSessionUseCaseProvider) {
    this.hybridSessionUseCaseProvider = hybridSessionUseCaseProvider;
  }

  @Override
  public void injectMembers(SmartPowerConsumptionFragment instance) {
    injectHybridSessionUseCase(instance, hybridSessionUseCaseProvider.get());
  }

  public static void injectHybridSessionUseCase(SmartPowerConsumptionFragment instance,
      GetHybridSessionUseCase hybridSessionUseCase) {
    // Direct field write, so the field must stay non-private and visible from this package.
    instance.getHybridSessionUseCase = hybridSessionUseCase;
  }
}
