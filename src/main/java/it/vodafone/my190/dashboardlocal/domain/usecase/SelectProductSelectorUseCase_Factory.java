/*
 * Provides SelectProductSelectorUseCase to Dagger from a deep-link executor, a tracker, a live
 * event manager and the user use case. get() pulls one value from each provider in that order and
 * hands them to newInstance, which passes them unchanged to the use case constructor. Every call
 * therefore yields a new use case.
 */
package it.vodafone.my190.dashboardlocal.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SelectProductSelectorUseCase_Factory implements Factory<SelectProductSelectorUseCase> {
  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<TealiumTracker> tealiumTrackerProvider;

  private Provider<LiveEventManager> liveEventManagerProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  @Override
  public SelectProductSelectorUseCase get() {
    return newInstance(deepLinkExecutorProvider.get(), tealiumTrackerProvider.get(), liveEventManagerProvider.get(), userUseCaseProvider.get());
  }

  // Takes ready instances and builds the use case directly, without touching any provider.
  public static SelectProductSelectorUseCase newInstance(DeepLinkExecutor deepLinkExecutor,
      TealiumTracker tealiumTracker, LiveEventManager liveEventManager, UserUseCase userUseCase) {
    return new SelectProductSelectorUseCase(deepLinkExecutor, tealiumTracker, liveEventManager, userUseCase);
  }
}
