/*
 * Builds NewsArticleViewModelFactory from an injected repository plus two ids supplied at call
 * time. The assisted-factory implementation is its only caller in these files.
 */
package it.vodafone.mynews.article.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.mynews.article.data.repository.NewsArticleRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsArticleViewModelFactory_Factory {
  private Provider<NewsArticleRepository> repositoryProvider;

  public NewsArticleViewModelFactory_Factory(Provider<NewsArticleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public NewsArticleViewModelFactory get(String newsId, Integer newsCardId) {
    // The repository is fetched from its provider on each call, while newsId and newsCardId come
    // straight from the caller without null checks.
    return newInstance(repositoryProvider.get(), newsId, newsCardId);
  }

  public static NewsArticleViewModelFactory newInstance(NewsArticleRepository repository,
      String newsId, Integer newsCardId) {
    return new NewsArticleViewModelFactory(repository, newsId, newsCardId);
  }
}
