/*
 * Creates SmsOtpReceiver objects from a caller-supplied ActivityResultLauncher; with nothing
 * injected, create only forwards the launcher to the constructor.
 */
package it.vodafone.my190.sms;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsOtpReceiver_Factory {
  public SmsOtpReceiver_Factory() {
  }

  public SmsOtpReceiver create(ActivityResultLauncher launcher) {
    return newInstance(launcher);
  }

  public static SmsOtpReceiver newInstance(ActivityResultLauncher launcher) {
    return new SmsOtpReceiver(launcher);
  }
}
