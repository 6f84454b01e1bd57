/*
 * Builds ItemWarningFactory objects for Dagger; the target takes no dependencies, so get simply
 * calls newInstance, which uses the no-argument constructor.
 */
package it.vodafone.my190.user.item.data.repository.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemWarningFactory_Factory implements Factory<ItemWarningFactory> {
  @Override
  public ItemWarningFactory get() {
    return newInstance();
  }

  public static ItemWarningFactory newInstance() {
    return new ItemWarningFactory();
  }

  /**
   * Holds one factory that the JVM creates on first access, because a factory with no providers
   * behaves the same in every instance.
   */
  private static final class InstanceHolder {
    private static final ItemWarningFactory_Factory INSTANCE = new ItemWarningFactory_Factory();
  }
}
