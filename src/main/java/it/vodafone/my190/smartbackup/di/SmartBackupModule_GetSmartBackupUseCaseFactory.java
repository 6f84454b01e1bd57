/*
 * Supplies the RetrieveLandingPageUseCase binding through
 * SmartBackupModule.provideRetrieveLandingPageUseCase, feeding it a repository taken from
 * repositoryProvider each time get() runs.
 */
package it.vodafone.my190.smartbackup.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.smartbackup.data.repositories.SmartBackupRepository;
import it.vodafone.my190.smartbackup.domain.RetrieveLandingPageUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartBackupModule_GetSmartBackupUseCaseFactory implements Factory<RetrieveLandingPageUseCase> {
  private SmartBackupModule module;

  private Provider<SmartBackupRepository> repositoryProvider;

  @Override
  public RetrieveLandingPageUseCase get() {
    return proxyGetSmartBackupUseCase(module, repositoryProvider.get());
  }

  public static RetrieveLandingPageUseCase proxyGetSmartBackupUseCase(SmartBackupModule instance,
      SmartBackupRepository repository) {
    // The static form lets a caller that already holds a module and a repository build the use
    // case directly. A null result from the module is rejected with an exception instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrieveLandingPageUseCase(repository));
  }
}
