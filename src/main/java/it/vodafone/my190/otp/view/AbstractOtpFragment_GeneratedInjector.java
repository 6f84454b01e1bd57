/*
 * Declares the fragment-component entry point that injects an AbstractOtpFragment. Callers cast
 * the component object to this interface and call its single inject method.
 */
package it.vodafone.my190.otp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AbstractOtpFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AbstractOtpFragment_GeneratedInjector {
  void inject(AbstractOtpFragment abstractOtpFragment);
}
