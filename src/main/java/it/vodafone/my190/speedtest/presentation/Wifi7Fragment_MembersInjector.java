/*
 * Sets the fragment's injectable field: injectMembers pulls one GetHybridSessionUseCase from the
 * provider and passes it to the static setter, which writes the field directly.
 */
package it.vodafone.my190.speedtest.presentation;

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
public final class Wifi7Fragment_MembersInjector implements MembersInjector<Wifi7Fragment> {
  // Queried on every injectMembers call, so sharing between fragments depends on that binding's
  // scope.
  private final Provider<GetHybridSessionUseCase> hybridSessionUseCaseProvider;

  public Wifi7Fragment_MembersInjector(
      Provider<GetHybridSessionUseCase> hybridSessionUseCaseProvider) {
    this.hybridSessionUseCaseProvider = hybridSessionUseCaseProvider;
  }

  @Override
  public void injectMembers(Wifi7Fragment instance) {
    injectHybridSessionUseCase(instance, hybridSessionUseCaseProvider.get());
  }

  public static void injectHybridSessionUseCase(Wifi7Fragment instance,
      GetHybridSessionUseCase hybridSessionUseCase) {
    // Direct field write, so the field must stay non-private and visible from this package.
    instance.getHybridSessionUseCase = hybridSessionUseCase;
  }
}
