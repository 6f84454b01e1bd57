/*
 * Static setters that write the event manager and the user use case directly into
 * SimSelectorFragment's fields, so those fields must be visible from this package; each call
 * replaces any earlier value.
 */
package it.vodafone.my190.presentation.simselector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.LiveEventManager;

@QualifierMetadata
@DaggerGenerated
public final class SimSelectorFragment_MembersInjector implements MembersInjector<SimSelectorFragment> {

  public static void injectEventManager(SimSelectorFragment instance, LiveEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectUserUseCase(SimSelectorFragment instance, UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }

  @Override
  public void injectMembers(SimSelectorFragment instance) {
  }
}
