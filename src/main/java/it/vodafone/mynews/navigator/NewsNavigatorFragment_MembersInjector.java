/*
 * Writes the navigator fragment's injected dependency: injectAssistedFactory stores the supplied
 * assisted factory directly in the fragment's viewModelAssistedFactory field, from which the
 * fragment can build a view-model factory for a given article id.
 */
package it.vodafone.mynews.navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModelFactory;

/**
 * A {@link MembersInjector} for {@link NewsNavigatorFragment}.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewsNavigatorFragment_MembersInjector implements MembersInjector<NewsNavigatorFragment> {
  @Override
  public void injectMembers(NewsNavigatorFragment instance) {
  }

  public static void injectAssistedFactory(NewsNavigatorFragment instance,
      NewsNavigatorViewModelFactory.AssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
