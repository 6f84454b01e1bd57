/*
 * Dagger factory for EventPriorityManager, which takes no dependencies. get() delegates to
 * newInstance, so each call constructs a new EventPriorityManager, and any sharing must come from
 * how the component scopes it.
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
public final class EventPriorityManager_Factory implements Factory<EventPriorityManager> {
  @Override
  public EventPriorityManager get() {
    return newInstance();
  }

  public static EventPriorityManager newInstance() {
    return new EventPriorityManager();
  }

  private static final class InstanceHolder {
    private static final EventPriorityManager_Factory INSTANCE = new EventPriorityManager_Factory();
  }
}
