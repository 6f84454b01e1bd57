/*
 * Performs field injection on OverlayHeaderView, setting its deepLinkExecutor from a provider
 * captured when create builds the injector. injectMembers fetches one executor per call and
 * delegates to injectDeepLinkExecutor, which can also be called directly with a ready value.
 */
package it.vodafone.my190.banner.overlay.header;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;

@QualifierMetadata
@DaggerGenerated
public final class OverlayHeaderView_MembersInjector implements MembersInjector<OverlayHeaderView> {
  private final javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public OverlayHeaderView_MembersInjector(javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  public static MembersInjector<OverlayHeaderView> create(javax.inject.Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new OverlayHeaderView_MembersInjector(deepLinkExecutorProvider);
  }

  @Override
  public void injectMembers(OverlayHeaderView instance) {
    // The provider is read on every call, so repeated injection may assign a different executor.
    injectDeepLinkExecutor(instance, deepLinkExecutorProvider.get());
  }

  public static void injectDeepLinkExecutor(OverlayHeaderView instance,
      DeepLinkExecutor deepLinkExecutor) {
    // Assigns the field directly, so it must be at least package-visible in OverlayHeaderView.
    instance.deepLinkExecutor = deepLinkExecutor;
  }
}
