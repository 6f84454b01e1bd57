/*
 * Entry point in the fragment component. The component is cast to it, and its inject method then
 * populates a PaymentMethodsFragment.
 */
package it.vodafone.my190.paymentmethods;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentMethodsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentMethodsFragment_GeneratedInjector {
  void inject(PaymentMethodsFragment paymentMethodsFragment);
}
