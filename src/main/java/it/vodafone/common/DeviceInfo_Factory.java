/*
 * Dagger factory for DeviceInfo: the constructor or create stores the Context provider, and each
 * get pulls a Context from it and builds a new DeviceInfo through newInstance.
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
public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  private Provider<Context> contextProvider;

  public DeviceInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same provider.
   */
  public static DeviceInfo_Factory create(Provider<Context> contextProvider) {
    return new DeviceInfo_Factory(contextProvider);
  }

  public static DeviceInfo newInstance(Context context) {
    return new DeviceInfo(context);
  }

  @Override
  public DeviceInfo get() {
    return newInstance(contextProvider.get());
  }
}
