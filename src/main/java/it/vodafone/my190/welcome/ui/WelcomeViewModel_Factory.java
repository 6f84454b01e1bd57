/*
 * Builds WelcomeViewModel from a StorageManager and a WelcomeTaggingHelper. create() stores the
 * two providers, and each get() reads one value from each provider and hands them to newInstance,
 * which calls the constructor.
 */
package it.vodafone.my190.welcome.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.welcome.helpers.WelcomeTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private Provider<StorageManager> managerProvider;

  private Provider<WelcomeTaggingHelper> helperProvider;

  public WelcomeViewModel_Factory(Provider<StorageManager> managerProvider,
      Provider<WelcomeTaggingHelper> helperProvider) {
    this.managerProvider = managerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Arguments are read manager first, then helper, which matches the constructor's parameter
    // order. A new view model results from every call.
    return newInstance(managerProvider.get(), helperProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<StorageManager> managerProvider,
      Provider<WelcomeTaggingHelper> helperProvider) {
    return new WelcomeViewModel_Factory(managerProvider, helperProvider);
  }

  public static WelcomeViewModel newInstance(StorageManager manager,
      WelcomeTaggingHelper helper) {
    return new WelcomeViewModel(manager, helper);
  }
}
