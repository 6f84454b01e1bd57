/*
 * Creates a PaymentMethodDetailsViewModel from the Application supplied by the held provider,
 * fetching it again on each get(). Callers that already hold an Application can call newInstance
 * directly.
 */
package it.vodafone.my190.paymentmethods.details.viewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodDetailsViewModel_Factory implements Factory<PaymentMethodDetailsViewModel> {
  private Provider applicationProvider;

  public PaymentMethodDetailsViewModel_Factory(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaymentMethodDetailsViewModel get() {
    // The raw provider's value is cast to Application, so a provider of any other type fails here
    // with ClassCastException.
    return newInstance((Application) applicationProvider.get());
  }

  public static PaymentMethodDetailsViewModel newInstance(Application application) {
    return new PaymentMethodDetailsViewModel(application);
  }
}
