/*
 * Backs the assisted factory for SmsOtpFragmentLifecycleCallbacks. Callers supply the type, the
 * OTP length and a listener, while the receiver factory comes from the injected provider. create
 * merges the two sets of arguments, and newInstance calls the constructor.
 */
package it.vodafone.my190.sms;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsOtpFragmentLifecycleCallbacks_Factory {
  private final Provider<SmsOtpReceiver.Factory> receiverFactoryProvider;

  public SmsOtpFragmentLifecycleCallbacks_Factory(
      Provider<SmsOtpReceiver.Factory> receiverFactoryProvider) {
    this.receiverFactoryProvider = receiverFactoryProvider;
  }

  public SmsOtpFragmentLifecycleCallbacks create(Class type, int otpLength,
      Function1 listener) {
    // The provider is read once per create, after the caller's three arguments, and appended as
    // the last constructor argument.
    return newInstance(type, otpLength, listener, receiverFactoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static SmsOtpFragmentLifecycleCallbacks newInstance(Class type, int otpLength,
      Function1 listener, SmsOtpReceiver.Factory receiverFactory) {
    return new SmsOtpFragmentLifecycleCallbacks(type, otpLength, listener, receiverFactory);
  }
}
