/*
 * Creates ZeroRatingManager from the Application and a ZeroRatingActivityLifecycleCallback. get()
 * fetches both from their providers, and newInstance hands them unchanged to the constructor.
 */
package it.vodafone.my190.zerorating;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZeroRatingManager_Factory implements Factory<ZeroRatingManager> {
  private Provider<Application> applicationProvider;

  private Provider<ZeroRatingActivityLifecycleCallback> callbackProvider;

  @Override
  public ZeroRatingManager get() {
    // The Application is fetched before the callback. Both values are passed straight through with
    // no checks.
    return newInstance(applicationProvider.get(), callbackProvider.get());
  }

  public static ZeroRatingManager newInstance(Application application,
      ZeroRatingActivityLifecycleCallback callback) {
    return new ZeroRatingManager(application, callback);
  }
}
