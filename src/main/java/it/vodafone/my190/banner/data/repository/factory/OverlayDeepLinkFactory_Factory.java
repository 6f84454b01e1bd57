/*
 * Supplies OverlayDeepLinkFactory objects to Dagger. The target has a no-argument constructor, so
 * get() only calls newInstance, and each call yields a separate OverlayDeepLinkFactory because
 * nothing is cached here.
 */
package it.vodafone.my190.banner.data.repository.factory;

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
public final class OverlayDeepLinkFactory_Factory implements Factory<OverlayDeepLinkFactory> {
  @Override
  public OverlayDeepLinkFactory get() {
    return newInstance();
  }

  public static OverlayDeepLinkFactory newInstance() {
    return new OverlayDeepLinkFactory();
  }

  private static final class InstanceHolder {
    private static final OverlayDeepLinkFactory_Factory INSTANCE = new OverlayDeepLinkFactory_Factory();
  }
}
