/*
 * Factory that builds SilentPushServiceHelper from a Context provider. get() asks the provider for
 * a Context and constructs a new helper on every call, with no caching. create and newInstance are
 * static entry points that wrap the provider or bypass it.
 */
package it.vodafone.my190.pushnotification.pushibm.services;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SilentPushServiceHelper_Factory implements Factory<SilentPushServiceHelper> {
  private Provider<Context> contextProvider;

  public SilentPushServiceHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SilentPushServiceHelper get() {
    return newInstance(contextProvider.get());
  }

  public static SilentPushServiceHelper_Factory create(Provider<Context> contextProvider) {
    return new SilentPushServiceHelper_Factory(contextProvider);
  }

  public static SilentPushServiceHelper newInstance(Context context) {
    return new SilentPushServiceHelper(context);
  }
}
