/*
 * Assembles an OfferFactory for Dagger from seven sub-factories covering deactivation info, price,
 * payment, auto top-up, additional details, counters and discount sections. The constructor stores
 * one provider for each, get resolves them all on every call, and newInstance passes the resulting
 * objects to the OfferFactory constructor. The order of the parameters is the same in the
 * constructor, get and newInstance, so any newly added dependency must be placed at the matching
 * position in all three.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferFactory_Factory implements Factory<OfferFactory> {
  private Provider<DeactivationInfoFactory> deactivationInfoFactoryProvider;

  private Provider<PriceFactory> priceFactoryProvider;

  private Provider<PaymentFactory> paymentFactoryProvider;

  private Provider<AutoTopUpFactory> autoTopUpFactoryProvider;

  private Provider<AdditionalDetailsFactory> additionalDetailsFactoryProvider;

  private Provider<CounterFactory> counterFactoryProvider;

  private Provider<DiscountSectionFactory> discountSectionFactoryProvider;

  /**
   * The providers are only stored here and are not called until get runs, so building this factory
   * does not create any of the sub-factories.
   */
  public OfferFactory_Factory(
      Provider<DeactivationInfoFactory> deactivationInfoFactoryProvider,
      Provider<PriceFactory> priceFactoryProvider,
      Provider<PaymentFactory> paymentFactoryProvider,
      Provider<AutoTopUpFactory> autoTopUpFactoryProvider,
      Provider<AdditionalDetailsFactory> additionalDetailsFactoryProvider,
      Provider<CounterFactory> counterFactoryProvider,
      Provider<DiscountSectionFactory> discountSectionFactoryProvider) {
    this.deactivationInfoFactoryProvider = deactivationInfoFactoryProvider;
    this.priceFactoryProvider = priceFactoryProvider;
    this.paymentFactoryProvider = paymentFactoryProvider;
    this.autoTopUpFactoryProvider = autoTopUpFactoryProvider;
    this.additionalDetailsFactoryProvider = additionalDetailsFactoryProvider;
    this.counterFactoryProvider = counterFactoryProvider;
    this.discountSectionFactoryProvider = discountSectionFactoryProvider;
  }

  @Override
  public OfferFactory get() {
    // Each provider is called exactly once per call, in the declared order, and a new OfferFactory
    // is returned every time.
    return newInstance(
        deactivationInfoFactoryProvider.get(),
        priceFactoryProvider.get(),
        paymentFactoryProvider.get(),
        autoTopUpFactoryProvider.get(),
        additionalDetailsFactoryProvider.get(),
        counterFactoryProvider.get(),
        discountSectionFactoryProvider.get());
  }

  /**
   * Lets callers that already hold all seven sub-factories build an OfferFactory without going
   * through any providers.
   */
  public static OfferFactory newInstance(
      DeactivationInfoFactory deactivationInfoFactory,
      PriceFactory priceFactory,
      PaymentFactory paymentFactory,
      AutoTopUpFactory autoTopUpFactory,
      AdditionalDetailsFactory additionalDetailsFactory,
      CounterFactory counterFactory,
      DiscountSectionFactory discountSectionFactory) {
    return new OfferFactory(
        deactivationInfoFactory,
        priceFactory,
        paymentFactory,
        autoTopUpFactory,
        additionalDetailsFactory,
        counterFactory,
        discountSectionFactory);
  }
}
