/*
 * Builds GetDiscoveryCardUseCase objects from an AWSBannerV2Repository and a
 * DashboardBannerTaggingHelper. Both providers are stored at construction. Each get() resolves the
 * repository first and the tagging helper second, then newInstance() runs the constructor. Nothing
 * is cached, so every get() returns a distinct use case even when the providers return shared
 * dependencies.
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
public final class GetDiscoveryCardUseCase_Factory implements Factory<GetDiscoveryCardUseCase> {
  private final Provider<AWSBannerV2Repository> repositoryProvider;

  private final Provider<DashboardBannerTaggingHelper> taggingHelperProvider;

  public GetDiscoveryCardUseCase_Factory(Provider<AWSBannerV2Repository> repositoryProvider,
      Provider<DashboardBannerTaggingHelper> taggingHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.taggingHelperProvider = taggingHelperProvider;
  }

  @Override
  public GetDiscoveryCardUseCase get() {
    return newInstance(repositoryProvider.get(), taggingHelperProvider.get());
  }

  public static GetDiscoveryCardUseCase newInstance(AWSBannerV2Repository repository,
      DashboardBannerTaggingHelper taggingHelper) {
    return new GetDiscoveryCardUseCase(repository, taggingHelper);
  }
}
