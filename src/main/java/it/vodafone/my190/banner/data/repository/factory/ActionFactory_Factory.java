/*
 * Supplies ActionFactory objects to Dagger. ActionFactory needs no dependencies, so get() just
 * calls newInstance, which runs the no-argument constructor and returns a new object on each call.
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
public final class ActionFactory_Factory implements Factory<ActionFactory> {
  @Override
  public ActionFactory get() {
    return newInstance();
  }

  public static ActionFactory newInstance() {
    return new ActionFactory();
  }

  private static final class InstanceHolder {
    private static final ActionFactory_Factory INSTANCE = new ActionFactory_Factory();
  }
}
