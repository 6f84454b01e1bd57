/*
 * Supplies GetInstalledAppUseCase objects built on an InstalledAppChecker that is pulled from the
 * stored provider each time get() runs.
 */
package it.vodafone.my190.banner.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.InstalledAppChecker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetInstalledAppUseCase_Factory implements Factory<GetInstalledAppUseCase> {
  private final Provider<InstalledAppChecker> checkerProvider;

  public GetInstalledAppUseCase_Factory(Provider<InstalledAppChecker> checkerProvider) {
    this.checkerProvider = checkerProvider;
  }

  @Override
  public GetInstalledAppUseCase get() {
    return newInstance(checkerProvider.get());
  }

  /**
   * Static entry that needs no Provider; each call constructs a new use case around the given
   * checker.
   */
  public static GetInstalledAppUseCase newInstance(InstalledAppChecker checker) {
    return new GetInstalledAppUseCase(checker);
  }
}
