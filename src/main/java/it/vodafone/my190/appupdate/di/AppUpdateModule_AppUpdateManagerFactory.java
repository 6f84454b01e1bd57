/*
 * Adapts AppUpdateModule's provideAppUpdateManager method into a Dagger Factory, feeding it an
 * application taken from a provider each time get runs.
 */
package it.vodafone.my190.appupdate.di;

import android.app.Application;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class AppUpdateModule_AppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final Provider<Application> applicationProvider;

  public AppUpdateModule_AppUpdateManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(applicationProvider.get());
  }

  // Calls the module through its INSTANCE object and passes the result through
  // checkNotNullFromProvides, which throws instead of letting a null AppUpdateManager into the
  // dependency graph.
  public static AppUpdateManager provideAppUpdateManager(Application application) {
    return Preconditions.checkNotNullFromProvides(AppUpdateModule.INSTANCE.provideAppUpdateManager(application));
  }
}
