package it.vodafone.my190.presentation.otp;

import it.vodafone.my190.events.AppViewModel;

public final class OtpFragment_MembersInjector {
  public static void injectViewModelFactory(OtpFragment instance, OtpViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(OtpFragment instance, AppViewModel tracker) {
    instance.tracker = tracker;
  }
}
