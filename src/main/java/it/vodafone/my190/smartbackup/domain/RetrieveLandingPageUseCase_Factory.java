/*
 * Constructs a RetrieveLandingPageUseCase directly through its constructor, and get() reads the
 * repository from repositoryProvider on every call.
 */
package it.vodafone.my190.smartbackup.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.smartbackup.data.repositories.SmartBackupRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrieveLandingPageUseCase_Factory implements Factory<RetrieveLandingPageUseCase> {
  private Provider<SmartBackupRepository> repositoryProvider;

  @Override
  public RetrieveLandingPageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveLandingPageUseCase newInstance(SmartBackupRepository repository) {
    // No null check is needed here because a constructor call cannot yield null, unlike a module
    // method.
    return new RetrieveLandingPageUseCase(repository);
  }
}
