/*
 * Implements SmsOtpReceiver.Factory by forwarding each create call to SmsOtpReceiver_Factory, so
 * the interface can be injected where the launcher is only known at runtime.
 */
package it.vodafone.my190.sms;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsOtpReceiver_Factory_Impl implements SmsOtpReceiver.Factory {
  private final SmsOtpReceiver_Factory delegateFactory;

  SmsOtpReceiver_Factory_Impl(SmsOtpReceiver_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SmsOtpReceiver create(ActivityResultLauncher launcher) {
    return delegateFactory.create(launcher);
  }
}
