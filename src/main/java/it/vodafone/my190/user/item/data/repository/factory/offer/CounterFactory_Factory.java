/*
 * Creates CounterFactory objects for Dagger; nothing is injected, so get and newInstance both end
 * in the no-argument constructor.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CounterFactory_Factory implements Factory<CounterFactory> {
  @Override
  public CounterFactory get() {
    return newInstance();
  }

  public static CounterFactory newInstance() {
    return new CounterFactory();
  }

  /**
   * A single, lazily initialised factory is enough, because this factory holds no state.
   */
  private static final class InstanceHolder {
    private static final CounterFactory_Factory INSTANCE = new CounterFactory_Factory();
  }
}
