/*
 * Implements NewsNavigatorViewModelFactory.AssistedFactory by forwarding each createFactory call,
 * with its articleUUID, to the wrapped NewsNavigatorViewModelFactory_Factory, which adds the
 * application and repository from its own providers.
 */
package it.vodafone.mynews.navigator.viewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NewsNavigatorViewModelFactory_AssistedFactory_Impl implements NewsNavigatorViewModelFactory.AssistedFactory {
  private NewsNavigatorViewModelFactory_Factory delegateFactory;

  NewsNavigatorViewModelFactory_AssistedFactory_Impl(
      NewsNavigatorViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewsNavigatorViewModelFactory createFactory(String articleUUID) {
    return delegateFactory.get(articleUUID);
  }
}
