/*
 * Supplies ItemFactory objects to Dagger. ItemFactory takes no constructor arguments, so get()
 * delegates straight to newInstance, which returns a new ItemFactory on every call with nothing
 * cached.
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
public final class ItemFactory_Factory implements Factory<ItemFactory> {
  @Override
  public ItemFactory get() {
    return newInstance();
  }

  public static ItemFactory newInstance() {
    return new ItemFactory();
  }

  private static final class InstanceHolder {
    private static final ItemFactory_Factory INSTANCE = new ItemFactory_Factory();
  }
}
