/*
 * Fills MFAInfoFragment's infoViewModelFactory field. injectMembers takes a new value from the
 * provider on each call and passes it to the static injectInfoViewModelFactory, which writes the
 * field.
 */
package it.vodafone.my190.multifactorauth.ui.info;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFAInfoFragment_MembersInjector implements MembersInjector<MFAInfoFragment> {
  private final Provider<MFAInfoViewModelFactory.AssistedFactory> infoViewModelFactoryProvider;

  public MFAInfoFragment_MembersInjector(
      Provider<MFAInfoViewModelFactory.AssistedFactory> infoViewModelFactoryProvider) {
    this.infoViewModelFactoryProvider = infoViewModelFactoryProvider;
  }

  public static MembersInjector<MFAInfoFragment> create(
      Provider<MFAInfoViewModelFactory.AssistedFactory> infoViewModelFactoryProvider) {
    return new MFAInfoFragment_MembersInjector(infoViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MFAInfoFragment instance) {
    // The provider is asked on each injection, so every fragment gets the value it returns at that
    // time.
    injectInfoViewModelFactory(instance, infoViewModelFactoryProvider.get());
  }

  public static void injectInfoViewModelFactory(MFAInfoFragment instance,
      MFAInfoViewModelFactory.AssistedFactory infoViewModelFactory) {
    // Writes the field directly, so the field must be visible within this package and is only set
    // after injection has run.
    instance.infoViewModelFactory = infoViewModelFactory;
  }
}
