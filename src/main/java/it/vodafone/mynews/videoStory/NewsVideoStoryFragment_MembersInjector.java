/*
 * Writes the video story fragment's injected dependency: injectAssistedFactory stores the supplied
 * assisted factory directly in the fragment's viewModelAssistedFactory field, so that field has to
 * stay visible to this package for the assignment to compile.
 */
package it.vodafone.mynews.videoStory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.mynews.videoStory.viewModel.NewsVideoStoryViewModelFactory;

/**
 * A {@link MembersInjector} for {@link NewsVideoStoryFragment}.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewsVideoStoryFragment_MembersInjector implements MembersInjector<NewsVideoStoryFragment> {
  @Override
  public void injectMembers(NewsVideoStoryFragment instance) {
  }

  public static void injectAssistedFactory(NewsVideoStoryFragment instance,
      NewsVideoStoryViewModelFactory.AssistedFactory viewModelAssistedFactory) {
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
