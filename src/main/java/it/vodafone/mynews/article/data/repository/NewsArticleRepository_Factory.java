/*
 * Supplies NewsArticleRepository to Dagger without dependencies; each get() goes through
 * newInstance() and builds a new repository.
 */
package it.vodafone.mynews.article.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NewsArticleRepository_Factory implements Factory<NewsArticleRepository> {
  @Override
  public NewsArticleRepository get() {
    return newInstance();
  }

  public static NewsArticleRepository newInstance() {
    return new NewsArticleRepository();
  }

  private static final class InstanceHolder {
    private static final NewsArticleRepository_Factory INSTANCE = new NewsArticleRepository_Factory();
  }
}
