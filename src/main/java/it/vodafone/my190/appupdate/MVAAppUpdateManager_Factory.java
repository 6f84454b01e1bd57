/*
 * Supplies MVAAppUpdateManager instances to Dagger. It draws the application, the Play Core
 * AppUpdateManager and an OnActivityPerformer from providers and passes them to the constructor.
 */
package it.vodafone.my190.appupdate;

import android.app.Application;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.activity.OnActivityPerformer;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MVAAppUpdateManager_Factory implements Factory<MVAAppUpdateManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppUpdateManager> updateManagerProvider;

  private final Provider<OnActivityPerformer> performerProvider;

  public MVAAppUpdateManager_Factory(Provider<Application> applicationProvider,
      Provider<AppUpdateManager> updateManagerProvider,
      Provider<OnActivityPerformer> performerProvider) {
    this.applicationProvider = applicationProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.performerProvider = performerProvider;
  }

  // Each call pulls all three providers again and constructs a new manager, so two calls give
  // distinct managers even when the providers return shared dependencies.
  @Override
  public MVAAppUpdateManager get() {
    return newInstance(applicationProvider.get(), updateManagerProvider.get(), performerProvider.get());
  }

  // Static entry for callers that already hold the three dependencies; the argument order must
  // stay in line with the manager's constructor.
  public static MVAAppUpdateManager newInstance(Application application,
      AppUpdateManager updateManager, OnActivityPerformer performer) {
    return new MVAAppUpdateManager(application, updateManager, performer);
  }
}
