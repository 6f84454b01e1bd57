/*
 * Entry point in the fragment component that Hilt_OtpFragment.inject casts to, so it can inject
 * members into an OtpFragment.
 */
package it.vodafone.my190.presentation.otp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OtpFragment.class)
@GeneratedEntryPoint
public interface OtpFragment_GeneratedInjector {
  void inject(OtpFragment fragment);
}
