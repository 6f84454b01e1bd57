/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects dependencies into an ESimOtpFragment.
 */
package it.vodafone.my190.iservices.esimswap.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ESimOtpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ESimOtpFragment_GeneratedInjector {
  void inject(ESimOtpFragment eSimOtpFragment);
}
