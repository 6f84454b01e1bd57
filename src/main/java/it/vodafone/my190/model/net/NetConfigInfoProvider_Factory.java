/*
 * Dagger Factory that supplies NetConfigInfoProvider through its no-argument constructor; get and
 * newInstance each build a fresh instance, while InstanceHolder lazily keeps a single factory
 * object on first access.
 */
package it.vodafone.my190.model.net;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetConfigInfoProvider_Factory implements Factory<NetConfigInfoProvider> {
  @Override
  public NetConfigInfoProvider get() {
    return newInstance();
  }

  public static NetConfigInfoProvider newInstance() {
    return new NetConfigInfoProvider();
  }

  private static final class InstanceHolder {
    private static final NetConfigInfoProvider_Factory INSTANCE = new NetConfigInfoProvider_Factory();
  }
}
