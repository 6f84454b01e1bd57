package it.vodafone.my190.multifactorauth.ui.info;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFAInfoFragment_MembersInjector implements MembersInjector<MFAInfoFragment> {
  // Writes the field directly, so infoViewModelFactory in MFAInfoFragment must not be private.
  public static void injectInfoViewModelFactory(MFAInfoFragment instance,
      MFAInfoViewModelFactory.AssistedFactory infoViewModelFactory) {
    instance.infoViewModelFactory = infoViewModelFactory;
  }
}
