/*
 * Injects SilentPushService's context and ibmUtils fields from two providers. injectMembers calls
 * each provider on every call, so the values are whatever the providers return at that moment. The
 * static setters assign package-private fields directly, which is why those fields in
 * SilentPushService cannot be private.
 */
package it.vodafone.my190.pushnotification.pushibm.services;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.pushnotification.pushibm.IBMUtils;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SilentPushService_MembersInjector implements MembersInjector<SilentPushService> {
  @Override
  public void injectMembers(SilentPushService instance) {
    injectContext(instance, contextProvider.get());
    injectIbmUtils(instance, ibmUtilsProvider.get());
  }

  private Provider<Context> contextProvider;

  private Provider<IBMUtils> ibmUtilsProvider;

  public static MembersInjector<SilentPushService> create(Provider<Context> contextProvider,
      Provider<IBMUtils> ibmUtilsProvider) {
    return new SilentPushService_MembersInjector(contextProvider, ibmUtilsProvider);
  }

  private SilentPushService_MembersInjector(Provider<Context> contextProvider,
      Provider<IBMUtils> ibmUtilsProvider) {
    this.contextProvider = contextProvider;
    this.ibmUtilsProvider = ibmUtilsProvider;
  }

  /**
   * Writes straight into the field with no null check.
   */
  public static void injectContext(SilentPushService instance, Context context) {
    instance.context = context;
  }

  public static void injectIbmUtils(SilentPushService instance, IBMUtils ibmUtils) {
    instance.ibmUtils = ibmUtils;
  }
}
