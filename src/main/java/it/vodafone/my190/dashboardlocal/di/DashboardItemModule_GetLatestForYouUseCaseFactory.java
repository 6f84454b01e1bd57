/*
 * Dagger Factory that supplies the latest-for-you DashboardSectionUseCase by calling the module's
 * getLatestForYouUseCase. get() resolves the banner repository, user use case, network helper,
 * tagging helper, deep-link executor, LatestForYouSectionFactory and section header from their
 * Providers and forwards them with the module to the static proxy. It has the same shape as the
 * discovery factory, differing only in the section factory type and the module method called; a
 * null result throws a NullPointerException.
 */
package it.vodafone.my190.dashboardlocal.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.NetworkInfoHelper;
import it.vodafone.my190.banner.data.repository.AWSBannerRepository;
import it.vodafone.my190.dashboardlocal.domain.models.banners.SectionHeader;
import it.vodafone.my190.dashboardlocal.domain.models.factory.banner.LatestForYouSectionFactory;
import it.vodafone.my190.dashboardlocal.domain.usecase.DashboardSectionUseCase;
import it.vodafone.my190.dashboardlocal.domain.usecase.helpers.DashboardBannerTaggingHelper;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardItemModule_GetLatestForYouUseCaseFactory implements Factory<DashboardSectionUseCase> {
  private DashboardItemModule module;

  private Provider<AWSBannerRepository> repositoryProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<NetworkInfoHelper> networkInfoHelperProvider;

  private Provider<DashboardBannerTaggingHelper> taggingHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<LatestForYouSectionFactory> latestForYouSectionFactoryProvider;

  private Provider<SectionHeader> sectionHeaderProvider;

  @Override
  public DashboardSectionUseCase get() {
    // All seven Providers are queried afresh on every get(), in the order the module method
    // expects.
    return proxyGetLatestForYouUseCase(module, repositoryProvider.get(), userUseCaseProvider.get(), networkInfoHelperProvider.get(), taggingHelperProvider.get(), deepLinkExecutorProvider.get(), latestForYouSectionFactoryProvider.get(), sectionHeaderProvider.get());
  }

  public static DashboardSectionUseCase proxyGetLatestForYouUseCase(DashboardItemModule instance,
      AWSBannerRepository repository, UserUseCase userUseCase,
      NetworkInfoHelper networkInfoHelper, DashboardBannerTaggingHelper taggingHelper,
      DeepLinkExecutor deepLinkExecutor, LatestForYouSectionFactory forYouSectionFactory,
      SectionHeader sectionHeader) {
    // The section header comes from the unqualified SectionHeader binding.
    return Preconditions.checkNotNullFromProvides(instance.getLatestForYouUseCase(repository, userUseCase, networkInfoHelper, taggingHelper, deepLinkExecutor, forYouSectionFactory, sectionHeader));
  }
}
