/*
 * Dagger factory for NotificationsInfo: the constructor keeps a Context provider, and each get
 * fetches a Context from it and constructs a new NotificationsInfo via newInstance.
 */
package it.vodafone.common;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationsInfo_Factory implements Factory<NotificationsInfo> {
  private Provider<Context> contextProvider;

  public NotificationsInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NotificationsInfo newInstance(Context context) {
    return new NotificationsInfo(context);
  }

  @Override
  public NotificationsInfo get() {
    return newInstance(contextProvider.get());
  }
}
