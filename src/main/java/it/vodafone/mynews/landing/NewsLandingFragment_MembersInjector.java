/*
 * Writes the landing fragment's injected dependency: injectViewModelFactory stores the supplied
 * factory directly in the fragment's viewModelFactory field, so that field has to stay visible to
 * this package.
 */
package it.vodafone.mynews.landing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.mynews.landing.viewModel.NewsLandingViewModelFactory;

/**
 * A {@link MembersInjector} for {@link NewsLandingFragment}.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewsLandingFragment_MembersInjector implements MembersInjector<NewsLandingFragment> {
  @Override
  public void injectMembers(NewsLandingFragment instance) {
  }

  public static void injectViewModelFactory(NewsLandingFragment instance,
      NewsLandingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
