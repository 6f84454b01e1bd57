/*
 * Implements MFAInfoViewModelFactory.AssistedFactory by passing the caller's isFromLogin flag to
 * MFAInfoViewModelFactory_Factory.create2, which adds the injected dependencies.
 */
package it.vodafone.my190.multifactorauth.ui.info;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFAInfoViewModelFactory_AssistedFactory_Impl implements MFAInfoViewModelFactory.AssistedFactory {
  private MFAInfoViewModelFactory_Factory delegateFactory;

  MFAInfoViewModelFactory_AssistedFactory_Impl(MFAInfoViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MFAInfoViewModelFactory create(boolean isFromLogin) {
    // Only the runtime flag comes from the caller; the tracker and user use case come from the
    // delegate's providers.
    return delegateFactory.create2(isFromLogin);
  }
}
