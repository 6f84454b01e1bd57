/*
 * Creates MFANumberSelectionViewModel instances that need no runtime arguments. get() asks each of
 * the six providers for a value, and newInstance passes them to the constructor in the order the
 * providers are held. The static create method builds the factory itself, so the graph can make it
 * without calling the constructor directly.
 */
package it.vodafone.my190.multifactorauth.ui.numberselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.multifactorauth.data.repository.MFARepository;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAAuthorizedNumberUseCase;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAOperationUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MFANumberSelectionViewModel_Factory implements Factory<MFANumberSelectionViewModel> {
  private Provider<MFARepository> repositoryProvider;

  private Provider<TealiumTracker> trackerProvider;

  private Provider<StorageManager> storageManagerProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<MFAAuthorizedNumberUseCase> authorizedNumberUseCaseProvider;

  private Provider<MFAOperationUseCase> operationUseCaseProvider;

  // Only stores the providers; no dependency is resolved until get() runs.
  public MFANumberSelectionViewModel_Factory(Provider<MFARepository> repositoryProvider,
      Provider<TealiumTracker> trackerProvider, Provider<StorageManager> storageManagerProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<MFAAuthorizedNumberUseCase> authorizedNumberUseCaseProvider,
      Provider<MFAOperationUseCase> operationUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.authorizedNumberUseCaseProvider = authorizedNumberUseCaseProvider;
    this.operationUseCaseProvider = operationUseCaseProvider;
  }

  // Same result as calling the constructor with the same six providers.
  public static MFANumberSelectionViewModel_Factory create(
      Provider<MFARepository> repositoryProvider, Provider<TealiumTracker> trackerProvider,
      Provider<StorageManager> storageManagerProvider, Provider<UserUseCase> userUseCaseProvider,
      Provider<MFAAuthorizedNumberUseCase> authorizedNumberUseCaseProvider,
      Provider<MFAOperationUseCase> operationUseCaseProvider) {
    return new MFANumberSelectionViewModel_Factory(repositoryProvider, trackerProvider, storageManagerProvider, userUseCaseProvider, authorizedNumberUseCaseProvider, operationUseCaseProvider);
  }

  @Override
  public MFANumberSelectionViewModel get() {
    // Each call reads all six providers afresh. Whether the values are new objects or shared ones
    // depends on how each provider is bound.
    return newInstance(repositoryProvider.get(), trackerProvider.get(), storageManagerProvider.get(), userUseCaseProvider.get(), authorizedNumberUseCaseProvider.get(), operationUseCaseProvider.get());
  }

  // Lets a caller build the ViewModel from values it already holds, without any provider. The
  // argument order must match the constructor's.
  public static MFANumberSelectionViewModel newInstance(MFARepository repository,
      TealiumTracker tracker, StorageManager storageManager, UserUseCase userUseCase,
      MFAAuthorizedNumberUseCase authorizedNumberUseCase, MFAOperationUseCase operationUseCase) {
    return new MFANumberSelectionViewModel(repository, tracker, storageManager, userUseCase, authorizedNumberUseCase, operationUseCase);
  }
}
