/*
 * Produces GetOverlayUseCase objects around an AWSBannerV2Repository. get() resolves the
 * repository, and newInstance() constructs a fresh use case on each call.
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
public final class GetOverlayUseCase_Factory implements Factory<GetOverlayUseCase> {
  private final Provider<AWSBannerV2Repository> repositoryProvider;

  public GetOverlayUseCase_Factory(Provider<AWSBannerV2Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOverlayUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path for callers that already hold a repository, bypassing the provider entirely.
   */
  public static GetOverlayUseCase newInstance(AWSBannerV2Repository repository) {
    return new GetOverlayUseCase(repository);
  }
}
