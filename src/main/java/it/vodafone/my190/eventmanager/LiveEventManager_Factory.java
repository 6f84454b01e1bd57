/*
 * Dagger factory for LiveEventManager. get() delegates to newInstance, which calls the no-argument
 * constructor, so every call returns a new manager; one shared instance relies on the @Singleton
 * scope on LiveEventManager, not on this factory.
 */
package it.vodafone.my190.eventmanager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveEventManager_Factory implements Factory<LiveEventManager> {
  @Override
  public LiveEventManager get() {
    return newInstance();
  }

  public static LiveEventManager newInstance() {
    return new LiveEventManager();
  }

  private static final class InstanceHolder {
    private static final LiveEventManager_Factory INSTANCE = new LiveEventManager_Factory();
  }
}
