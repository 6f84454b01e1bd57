/*
 * Fills PaymentMethodDetailsAbsFragment's eventManager field. injectMembers asks the held provider
 * for a LiveEventManager and passes it to the static injectEventManager, which assigns it straight
 * into the instance.
 */
package it.vodafone.my190.paymentmethods.details;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.eventmanager.LiveEventManager;

@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodDetailsAbsFragment_MembersInjector implements MembersInjector<PaymentMethodDetailsAbsFragment> {
  private final javax.inject.Provider<LiveEventManager> eventManagerProvider;

  public PaymentMethodDetailsAbsFragment_MembersInjector(javax.inject.Provider<LiveEventManager> eventManagerProvider) {
    this.eventManagerProvider = eventManagerProvider;
  }

  public static MembersInjector<PaymentMethodDetailsAbsFragment> create(javax.inject.Provider<LiveEventManager> eventManagerProvider) {
    return new PaymentMethodDetailsAbsFragment_MembersInjector(eventManagerProvider);
  }

  @Override
  public void injectMembers(PaymentMethodDetailsAbsFragment instance) {
    // The provider is queried on each call, so whether fragments share one LiveEventManager
    // depends on that provider's scoping.
    injectEventManager(instance, eventManagerProvider.get());
  }

  public static void injectEventManager(PaymentMethodDetailsAbsFragment instance,
      LiveEventManager eventManager) {
    // This is a plain field write, which needs the field to be visible from this package.
    instance.eventManager = eventManager;
  }
}
