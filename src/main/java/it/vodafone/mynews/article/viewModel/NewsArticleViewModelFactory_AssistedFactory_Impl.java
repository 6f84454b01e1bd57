/*
 * Implements the assisted factory by handing the caller's newsId and newsCardId to the delegate
 * factory, which adds the repository.
 */
package it.vodafone.mynews.article.viewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NewsArticleViewModelFactory_AssistedFactory_Impl implements NewsArticleViewModelFactory.AssistedFactory {
  private NewsArticleViewModelFactory_Factory delegateFactory;

  NewsArticleViewModelFactory_AssistedFactory_Impl(
      NewsArticleViewModelFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewsArticleViewModelFactory create(String newsId, Integer newsCardId) {
    // Arguments pass through unchanged and unchecked, so null ids reach the constructor.
    return delegateFactory.get(newsId, newsCardId);
  }
}
