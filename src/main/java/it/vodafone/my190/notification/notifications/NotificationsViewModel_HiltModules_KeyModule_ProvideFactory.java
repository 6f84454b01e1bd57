/*
 * Exposes the key module's boolean through the factory interface. get boxes the result of the
 * static provide, which delegates to KeyModule.provide and so always yields true.
 */
package it.vodafone.my190.notification.notifications;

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
public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NotificationsViewModel_HiltModules.KeyModule.provide();
  }

  // Java class-initialization rules create the single shared factory the first time this holder
  // class is accessed.
  private static final class InstanceHolder {
    private static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
