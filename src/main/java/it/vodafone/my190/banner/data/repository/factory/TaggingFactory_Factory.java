/*
 * Supplies TaggingFactory objects to Dagger. TaggingFactory needs no dependencies, so get()
 * forwards to newInstance, which runs the no-argument constructor and returns a new TaggingFactory
 * on each call.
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
public final class TaggingFactory_Factory implements Factory<TaggingFactory> {
  @Override
  public TaggingFactory get() {
    return newInstance();
  }

  public static TaggingFactory newInstance() {
    return new TaggingFactory();
  }

  private static final class InstanceHolder {
    private static final TaggingFactory_Factory INSTANCE = new TaggingFactory_Factory();
  }
}
