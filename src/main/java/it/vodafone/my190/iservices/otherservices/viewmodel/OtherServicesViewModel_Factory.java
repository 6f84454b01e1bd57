/*
 * Builds OtherServicesViewModel from both injected and caller-supplied values. get takes the
 * initial product id and msisdn from the caller and pulls the Application, ItemUseCase and
 * OtherServicesFactory from providers. It passes all five in newInstance's order. Because of those
 * runtime arguments, it is not a plain Factory.
 */
package it.vodafone.my190.iservices.otherservices.viewmodel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.otherservices.OtherServicesFactory;
import it.vodafone.my190.user.item.domain.ItemUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OtherServicesViewModel_Factory {
  private Provider<Application> applicationProvider;

  private Provider<ItemUseCase> itemUseCaseProvider;

  private Provider<OtherServicesFactory> factoryProvider;

  public OtherServicesViewModel get(String initialProductId, String initialMsisdn) {
    // All three providers are queried on every call. The two strings go in unchanged and may be
    // null.
    return newInstance(applicationProvider.get(), itemUseCaseProvider.get(), initialProductId, initialMsisdn, factoryProvider.get());
  }

  public static OtherServicesViewModel newInstance(Application application,
      ItemUseCase itemUseCase, String initialProductId, String initialMsisdn,
      OtherServicesFactory factory) {
    return new OtherServicesViewModel(application, itemUseCase, initialProductId, initialMsisdn, factory);
  }
}
