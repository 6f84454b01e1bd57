/*
 * Builds RightBottomMiddleCardBindingModel objects for Dagger from a TealiumTracker provider and a
 * DeepLinkExecutor provider. The static create method wraps both providers in a factory. get then
 * resolves each provider once per call and forwards the results to newInstance, which runs the
 * model's constructor.
 */
package it.vodafone.my190.banner.middlecards.bindingmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RightBottomMiddleCardBindingModel_Factory implements Factory<RightBottomMiddleCardBindingModel> {
  private Provider trackerProvider;

  private Provider executorProvider;

  public RightBottomMiddleCardBindingModel_Factory(Provider<TealiumTracker> trackerProvider,
      Provider<DeepLinkExecutor> executorProvider) {
    this.trackerProvider = trackerProvider;
    this.executorProvider = executorProvider;
  }

  public static RightBottomMiddleCardBindingModel_Factory create(
      Provider<TealiumTracker> trackerProvider, Provider<DeepLinkExecutor> executorProvider) {
    return new RightBottomMiddleCardBindingModel_Factory(trackerProvider, executorProvider);
  }

  @Override
  public RightBottomMiddleCardBindingModel get() {
    // The tracker is resolved before the executor, and because the fields are raw Provider, a
    // wrongly typed binding surfaces as ClassCastException on these casts.
    return newInstance((TealiumTracker) trackerProvider.get(), (DeepLinkExecutor) executorProvider.get());
  }

  public static RightBottomMiddleCardBindingModel newInstance(TealiumTracker tracker,
      DeepLinkExecutor executor) {
    // Skips the providers entirely, so callers that already hold both dependencies can build the
    // model directly.
    return new RightBottomMiddleCardBindingModel(tracker, executor);
  }
}
