/*
 * Dagger factory for NewsCategoriesRepository, which is built from a coroutine Mutex, a
 * CoroutineDispatcher, a StoriesCircleAdapter and a remote news-categories data source. get()
 * resolves the four providers in that order and hands the results to the static newInstance(),
 * which calls the repository constructor.
 */
package it.vodafone.my190.news.storiescircles.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.news.newscategories.repository.data.source.remote.NewsCategoriesDataSourceRemote;
import it.vodafone.my190.news.storiescircles.model.StoriesCircleAdapter;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.sync.Mutex;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsCategoriesRepository_Factory implements Factory<NewsCategoriesRepository> {
  private Provider<Mutex> mutexProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<StoriesCircleAdapter> adapterProvider;

  private Provider<NewsCategoriesDataSourceRemote> remoteProvider;

  @Override
  public NewsCategoriesRepository get() {
    // Each call builds a new repository. Separate repositories share one mutex only if
    // mutexProvider returns the same instance.
    return newInstance(mutexProvider.get(), dispatcherProvider.get(), adapterProvider.get(), remoteProvider.get());
  }

  public static NewsCategoriesRepository newInstance(Mutex mutex, CoroutineDispatcher dispatcher,
      StoriesCircleAdapter adapter, NewsCategoriesDataSourceRemote remote) {
    return new NewsCategoriesRepository(mutex, dispatcher, adapter, remote);
  }
}
