/*
 * Supplies WebAppInterface objects, which need no dependencies; get delegates to newInstance, so
 * every call builds a new interface object.
 */
package it.vodafone.my190.hybrid.bridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebAppInterface_Factory implements Factory<WebAppInterface> {
  /**
   * Nothing is cached here, so any sharing has to come from whoever keeps the result.
   */
  @Override
  public WebAppInterface get() {
    return newInstance();
  }

  public static WebAppInterface newInstance() {
    return new WebAppInterface();
  }

  private static final class InstanceHolder {
    private static final WebAppInterface_Factory INSTANCE = new WebAppInterface_Factory();
  }
}
