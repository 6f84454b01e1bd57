/*
 * Registers NotificationsViewModel with the view-model machinery, through one module in the
 * view-model component and one key module in the activity-retained component.
 */
package it.vodafone.my190.notification.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NotificationsViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true, with no inputs.
     */
    public static boolean provide() {
      return true;
    }
  }
}
