/*
 * Builds SmsOtpDelegate instances: get pulls a performer and a lifecycle-callbacks factory from
 * their providers and hands both to the constructor through newInstance.
 */
package it.vodafone.my190.sms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.activity.OnActivityPerformer;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsOtpDelegate_Factory implements Factory<SmsOtpDelegate> {
  private final Provider<OnActivityPerformer> performerProvider;

  private final Provider<SmsOtpFragmentLifecycleCallbacks.Factory> factoryProvider;

  public SmsOtpDelegate_Factory(Provider<OnActivityPerformer> performerProvider,
      Provider<SmsOtpFragmentLifecycleCallbacks.Factory> factoryProvider) {
    this.performerProvider = performerProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SmsOtpDelegate get() {
    // Both providers are queried on each call, so every get builds a new delegate whose
    // dependencies follow their own bindings.
    return newInstance(performerProvider.get(), factoryProvider.get());
  }

  // Static path for callers that already hold both dependencies; it does no provider lookups.
  public static SmsOtpDelegate newInstance(OnActivityPerformer performer,
      SmsOtpFragmentLifecycleCallbacks.Factory factory) {
    return new SmsOtpDelegate(performer, factory);
  }
}
