/*
 * Entry-point interface installed in the fragment component. The Hilt base fragment casts its
 * component to this type and calls inject to fill the fragment's fields.
 */
package it.vodafone.my190.paymentmethods.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentMethodDetailsAbsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentMethodDetailsAbsFragment_GeneratedInjector {
  void inject(PaymentMethodDetailsAbsFragment paymentMethodDetailsAbsFragment);
}
