/*
 * Constructs RightTopMiddleCardBindingModel instances for Dagger from a TealiumTracker and a
 * DeepLinkExecutor, taken from two providers held since create. Every get call returns a newly
 * built model through newInstance, so this factory keeps and shares no instance.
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
public final class RightTopMiddleCardBindingModel_Factory implements Factory<RightTopMiddleCardBindingModel> {
  private Provider trackerProvider;

  private Provider executorProvider;

  public RightTopMiddleCardBindingModel_Factory(Provider<TealiumTracker> trackerProvider,
      Provider<DeepLinkExecutor> executorProvider) {
    this.trackerProvider = trackerProvider;
    this.executorProvider = executorProvider;
  }

  public static RightTopMiddleCardBindingModel_Factory create(
      Provider<TealiumTracker> trackerProvider, Provider<DeepLinkExecutor> executorProvider) {
    return new RightTopMiddleCardBindingModel_Factory(trackerProvider, executorProvider);
  }

  @Override
  public RightTopMiddleCardBindingModel get() {
    // Each call fetches both dependencies anew; the casts are needed because the provider fields
    // carry no type argument.
    return newInstance((TealiumTracker) trackerProvider.get(), (DeepLinkExecutor) executorProvider.get());
  }

  public static RightTopMiddleCardBindingModel newInstance(TealiumTracker tracker,
      DeepLinkExecutor executor) {
    // Direct construction path, also used by get, with the tracker first and the executor second
    // to match the constructor's parameter order.
    return new RightTopMiddleCardBindingModel(tracker, executor);
  }
}
