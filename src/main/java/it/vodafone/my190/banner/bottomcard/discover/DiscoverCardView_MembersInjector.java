/*
 * Fills the injected fields of an existing DiscoverCardView. injectMembers takes one
 * DeepLinkExecutor from the stored provider and writes it to the view's deepLinkExecutor field
 * through the static helper. Other code can also call that helper directly with an executor it
 * already holds.
 */
package it.vodafone.my190.banner.bottomcard.discover;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscoverCardView_MembersInjector implements MembersInjector<DiscoverCardView> {
  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public DiscoverCardView_MembersInjector(Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  public static MembersInjector<DiscoverCardView> create(
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new DiscoverCardView_MembersInjector(deepLinkExecutorProvider);
  }

  @Override
  public void injectMembers(DiscoverCardView instance) {
    // A new provider lookup is made on every call, so injecting the same view twice may assign a
    // different executor, depending on how the provider is scoped.
    injectDeepLinkExecutor(instance, deepLinkExecutorProvider.get());
  }

  public static void injectDeepLinkExecutor(DiscoverCardView instance,
      DeepLinkExecutor deepLinkExecutor) {
    instance.deepLinkExecutor = deepLinkExecutor;
  }
}
