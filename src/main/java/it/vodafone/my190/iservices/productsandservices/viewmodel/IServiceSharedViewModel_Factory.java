/*
 * Builds IServiceSharedViewModel instances for dependency injection. get pulls a tagging use case
 * and a tracker from the two providers at call time and passes them to newInstance, which calls
 * the constructor directly.
 */
package it.vodafone.my190.iservices.productsandservices.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.iservices.usecase.IServiceTaggingUseCase;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IServiceSharedViewModel_Factory implements Factory<IServiceSharedViewModel> {
  private Provider<IServiceTaggingUseCase> taggingUseCaseProvider;

  private Provider<TealiumTracker> trackerProvider;

  @Override
  public IServiceSharedViewModel get() {
    return newInstance(taggingUseCaseProvider.get(), trackerProvider.get());
  }

  /**
   * Builds the view model from arguments that are already resolved, without going through either
   * provider.
   */
  public static IServiceSharedViewModel newInstance(IServiceTaggingUseCase taggingUseCase,
      TealiumTracker tracker) {
    return new IServiceSharedViewModel(taggingUseCase, tracker);
  }
}
