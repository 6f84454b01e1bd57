/*
 * Supplies ItemV2Factory objects. With no dependencies, get() defers to newInstance(), which
 * returns a new object on every call.
 */
package it.vodafone.my190.banner.data.repository.factory.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemV2Factory_Factory implements Factory<ItemV2Factory> {
  @Override
  public ItemV2Factory get() {
    return newInstance();
  }

  public static ItemV2Factory newInstance() {
    return new ItemV2Factory();
  }

  /**
   * Lazy holder: INSTANCE is created once, thread-safely, on the first access to this nested
   * class.
   */
  private static final class InstanceHolder {
    private static final ItemV2Factory_Factory INSTANCE = new ItemV2Factory_Factory();
  }
}
