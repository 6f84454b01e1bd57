/*
 * Builds FeedbackScreenProvider objects for Dagger from two providers, a StringProvider and an
 * ESimErrorsRepository. get resolves both providers on each call and passes the results to
 * newInstance, which calls the constructor. The static create and newInstance let callers build a
 * factory, or a provider object directly, without holding an instance.
 */
package it.vodafone.my190.iservices.esimswap.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.iservices.esimswap.data.repositories.ESimErrorsRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackScreenProvider_Factory implements Factory<FeedbackScreenProvider> {
  private Provider<StringProvider> stringProvider;

  private Provider<ESimErrorsRepository> repositoryProvider;

  public FeedbackScreenProvider_Factory(Provider<StringProvider> stringProvider,
      Provider<ESimErrorsRepository> repositoryProvider) {
    this.stringProvider = stringProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static FeedbackScreenProvider_Factory create(Provider<StringProvider> stringProvider,
      Provider<ESimErrorsRepository> repositoryProvider) {
    return new FeedbackScreenProvider_Factory(stringProvider, repositoryProvider);
  }

  @Override
  public FeedbackScreenProvider get() {
    // Each call resolves both providers again and builds a fresh FeedbackScreenProvider; this
    // factory keeps no instance of its own.
    return newInstance(stringProvider.get(), repositoryProvider.get());
  }

  public static FeedbackScreenProvider newInstance(StringProvider stringProvider,
      ESimErrorsRepository repository) {
    return new FeedbackScreenProvider(stringProvider, repository);
  }
}
