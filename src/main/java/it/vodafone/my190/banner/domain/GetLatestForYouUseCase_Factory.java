/*
 * Builds GetLatestForYouUseCase objects from an AWSBannerV2Repository and a
 * DashboardBannerTaggingHelper, the same pair GetDiscoveryCardUseCase_Factory uses. get() asks the
 * repository provider, then the tagging helper provider, and forwards both to newInstance(). If
 * either provider throws, the exception passes straight out of get() and no use case is built.
 */
package it.vodafone.my190.banner.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.banner.data.repository.AWSBannerV2Repository;
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLatestForYouUseCase_Factory implements Factory<GetLatestForYouUseCase> {
  private final Provider<AWSBannerV2Repository> repositoryProvider;

  private final Provider<DashboardBannerTaggingHelper> taggingHelperProvider;

  public GetLatestForYouUseCase_Factory(Provider<AWSBannerV2Repository> repositoryProvider,
      Provider<DashboardBannerTaggingHelper> taggingHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.taggingHelperProvider = taggingHelperProvider;
  }

  @Override
  public GetLatestForYouUseCase get() {
    return newInstance(repositoryProvider.get(), taggingHelperProvider.get());
  }

  public static GetLatestForYouUseCase newInstance(AWSBannerV2Repository repository,
      DashboardBannerTaggingHelper taggingHelper) {
    return new GetLatestForYouUseCase(repository, taggingHelper);
  }
}
