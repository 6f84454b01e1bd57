/*
 * Builds PaymentMethodsRepository objects for injection: get() fetches a RetrofitWorker from the
 * held provider and hands it to newInstance, which calls the constructor directly. The static
 * create wraps an existing provider in a new factory.
 */
package it.vodafone.my190.paymentmethods.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.model.net.RetrofitWorker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodsRepository_Factory implements Factory<PaymentMethodsRepository> {
  private Provider workerProvider;

  public PaymentMethodsRepository_Factory(Provider workerProvider) {
    this.workerProvider = workerProvider;
  }

  public static PaymentMethodsRepository_Factory create(Provider workerProvider) {
    return new PaymentMethodsRepository_Factory(workerProvider);
  }

  @Override
  public PaymentMethodsRepository get() {
    // The worker is looked up again on every call, so whether repositories share one worker
    // depends on how the provider scopes it.
    return newInstance((RetrofitWorker) workerProvider.get());
  }

  public static PaymentMethodsRepository newInstance(RetrofitWorker worker) {
    return new PaymentMethodsRepository(worker);
  }
}
