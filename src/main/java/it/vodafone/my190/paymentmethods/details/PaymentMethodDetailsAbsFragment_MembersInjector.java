package it.vodafone.my190.paymentmethods.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.eventmanager.LiveEventManager;

@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodDetailsAbsFragment_MembersInjector implements MembersInjector<PaymentMethodDetailsAbsFragment> {
  /**
   * Assigns the field directly, so eventManager must stay non-private and visible within this
   * package.
   */
  public static void injectEventManager(PaymentMethodDetailsAbsFragment instance,
      LiveEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
