/*
 * Single-method contract through which an OtpFragment receives its dependencies.
 */
package it.vodafone.my190.presentation.otp.di;

import it.vodafone.my190.presentation.otp.OtpFragment;

public interface OtpInjector {
  void inject(OtpFragment otpFragment);
}
