/*
 * Supplies CounterItemFactory objects, which take no constructor arguments; get forwards to
 * newInstance, so each call yields a distinct instance.
 */
package it.vodafone.my190.iservices.activeoffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CounterItemFactory_Factory implements Factory<CounterItemFactory> {
  /**
   * Every call allocates a new object, so code that needs one shared counter factory must keep the
   * result.
   */
  @Override
  public CounterItemFactory get() {
    return newInstance();
  }

  public static CounterItemFactory newInstance() {
    return new CounterItemFactory();
  }

  private static final class InstanceHolder {
    private static final CounterItemFactory_Factory INSTANCE = new CounterItemFactory_Factory();
  }
}
