/*
 * Dagger factory for CurrencyUtils with no dependencies: get delegates to newInstance, which calls
 * the no-argument constructor, so each call returns a new object.
 */
package it.vodafone.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrencyUtils_Factory implements Factory<CurrencyUtils> {
  @Override
  public CurrencyUtils get() {
    return newInstance();
  }

  public static CurrencyUtils newInstance() {
    return new CurrencyUtils();
  }

  /**
   * Initialised on first access, creating one shared factory instance.
   */
  private static final class InstanceHolder {
    private static final CurrencyUtils_Factory INSTANCE = new CurrencyUtils_Factory();
  }
}
