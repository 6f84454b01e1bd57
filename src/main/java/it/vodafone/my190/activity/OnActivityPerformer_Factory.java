/*
 * Builds OnActivityPerformer objects for Dagger: get() takes an Application from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package it.vodafone.my190.activity;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnActivityPerformer_Factory implements Factory<OnActivityPerformer> {
  private Provider applicationProvider;

  public OnActivityPerformer_Factory(Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OnActivityPerformer get() {
    // The provider is untyped, so its value is cast to Application, and each call yields a new
    // performer.
    return newInstance((Application) applicationProvider.get());
  }

  public static OnActivityPerformer newInstance(Application application) {
    return new OnActivityPerformer(application);
  }
}
