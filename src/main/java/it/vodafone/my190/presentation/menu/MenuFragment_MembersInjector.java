/*
 * Static setters that write each dependency straight into a MenuFragment field, one setter per
 * dependency: the live event manager, the user use case and the placeholder replacer.
 */
package it.vodafone.my190.presentation.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.PlaceHolderReplacer;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.LiveEventManager;

@QualifierMetadata
@DaggerGenerated
public final class MenuFragment_MembersInjector {

  /**
   * The fields are assigned directly, so they must be reachable from this package and cannot be
   * private.
   */
  public static void injectLiveEventManager(MenuFragment instance, LiveEventManager paramLiveEventManager) {
    instance.liveEventManager = paramLiveEventManager;
  }

  public static void injectUserUseCase(MenuFragment instance, UserUseCase paramUserUseCase) {
    instance.userUseCase = paramUserUseCase;
  }

  public static void injectPlaceHolderReplacer(MenuFragment instance, PlaceHolderReplacer paramPlaceHolderReplacer) {
    instance.placeHolderReplacer = paramPlaceHolderReplacer;
  }
}
