/*
 * Builds NewsArticleViewModel with all three constructor arguments taken from providers. It
 * handles the ids as plain String and Integer bindings rather than assisted parameters.
 */
package it.vodafone.mynews.article.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.mynews.article.data.repository.NewsArticleRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsArticleViewModel_Factory implements Factory<NewsArticleViewModel> {
  private Provider<NewsArticleRepository> repositoryProvider;

  /**
   * An unqualified String binding; whatever it yields becomes the view model's newsId.
   */
  private Provider<String> stringProvider;

  /**
   * An unqualified Integer binding used as newsCardId.
   */
  private Provider<Integer> integerProvider;

  public NewsArticleViewModel_Factory(Provider<NewsArticleRepository> repositoryProvider,
      Provider<String> stringProvider, Provider<Integer> integerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stringProvider = stringProvider;
    this.integerProvider = integerProvider;
  }

  @Override
  public NewsArticleViewModel get() {
    // Argument order matters: the repository, String and Integer providers map to repository,
    // newsId and newsCardId.
    return newInstance(repositoryProvider.get(), stringProvider.get(), integerProvider.get());
  }

  public static NewsArticleViewModel newInstance(NewsArticleRepository repository, String newsId,
      Integer newsCardId) {
    return new NewsArticleViewModel(repository, newsId, newsCardId);
  }
}
