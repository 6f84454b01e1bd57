/*
 * Supplies OverlayDeepLinkV2Factory objects. Nothing is injected, so each get() or newInstance()
 * call simply returns a new instance.
 */
package it.vodafone.my190.banner.data.repository.factory.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverlayDeepLinkV2Factory_Factory implements Factory<OverlayDeepLinkV2Factory> {
  @Override
  public OverlayDeepLinkV2Factory get() {
    return newInstance();
  }

  public static OverlayDeepLinkV2Factory newInstance() {
    return new OverlayDeepLinkV2Factory();
  }

  /**
   * Initialization-on-demand holder: the JVM creates INSTANCE once, when this nested class is
   * first used.
   */
  private static final class InstanceHolder {
    private static final OverlayDeepLinkV2Factory_Factory INSTANCE = new OverlayDeepLinkV2Factory_Factory();
  }
}
