/*
 * Fills the SmsOtpDelegate field of an AbstractOtpFragment from a provider that is supplied once,
 * at construction.
 */
package it.vodafone.my190.otp.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.sms.SmsOtpDelegate;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AbstractOtpFragment_MembersInjector implements MembersInjector<AbstractOtpFragment> {
  private final Provider<SmsOtpDelegate> smsOtpDelegateProvider;

  public AbstractOtpFragment_MembersInjector(Provider<SmsOtpDelegate> smsOtpDelegateProvider) {
    this.smsOtpDelegateProvider = smsOtpDelegateProvider;
  }

  @Override
  public void injectMembers(AbstractOtpFragment instance) {
    // Asks the provider for a delegate on every call, so whether fragments share one delegate
    // depends on the provider's binding.
    injectSmsOtpDelegate(instance, this.smsOtpDelegateProvider.get());
  }

  public static void injectSmsOtpDelegate(AbstractOtpFragment instance, SmsOtpDelegate smsOtpDelegate) {
    // Assigns the field directly, so smsOtpDelegate must stay visible from this package.
    instance.smsOtpDelegate = smsOtpDelegate;
  }
}
