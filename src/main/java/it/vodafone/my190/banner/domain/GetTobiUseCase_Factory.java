/*
 * Produces GetTobiUseCase objects from an AWSBannerV2Repository fetched through the stored
 * provider, building a new use case on every get() call.
 */
package it.vodafone.my190.banner.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTobiUseCase_Factory implements Factory<GetTobiUseCase> {
  private final Provider<AWSBannerV2Repository> repositoryProvider;

  public GetTobiUseCase_Factory(Provider<AWSBannerV2Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTobiUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Takes the repository directly, so it can be used without any Provider, for example in a test.
   */
  public static GetTobiUseCase newInstance(AWSBannerV2Repository repository) {
    return new GetTobiUseCase(repository);
  }
}
