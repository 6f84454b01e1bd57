/*
 * Fills the NewsArticleFragment's viewModelAssistedFactory field from a provider. Dagger obtains
 * an instance through create() and calls injectMembers() on each fragment.
 */
package it.vodafone.mynews.article;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.mynews.article.viewModel.NewsArticleViewModelFactory;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewsArticleFragment_MembersInjector implements MembersInjector<NewsArticleFragment> {
  private Provider<NewsArticleViewModelFactory.AssistedFactory> viewModelAssistedFactoryProvider;

  public NewsArticleFragment_MembersInjector(
      Provider<NewsArticleViewModelFactory.AssistedFactory> viewModelAssistedFactoryProvider) {
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  public static MembersInjector<NewsArticleFragment> create(
      Provider<NewsArticleViewModelFactory.AssistedFactory> viewModelAssistedFactoryProvider) {
    return new NewsArticleFragment_MembersInjector(viewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(NewsArticleFragment instance) {
    // The provider is asked on every injection, so whether fragments share a factory depends on
    // how the provider is bound.
    injectViewModelFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  public static void injectViewModelFactory(NewsArticleFragment instance,
      NewsArticleViewModelFactory.AssistedFactory viewModelAssistedFactory) {
    // This is a direct field write, so the field must be visible from this package and must not be
    // private.
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
