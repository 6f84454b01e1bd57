/*
 * Fragment-component entry point. Hilt_MFAOtpFragment casts the generated component to this
 * interface and calls inject on the MFAOtpFragment subclass.
 */
package it.vodafone.my190.multifactorauth.ui.otp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MFAOtpFragment.class
)
@GeneratedEntryPoint
public interface MFAOtpFragment_GeneratedInjector {
  void inject(MFAOtpFragment mFAOtpFragment);
}
