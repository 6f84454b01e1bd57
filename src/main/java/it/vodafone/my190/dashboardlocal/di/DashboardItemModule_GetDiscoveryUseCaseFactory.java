/*
 * Dagger Factory that supplies the discovery DashboardSectionUseCase by calling the module's
 * getDiscoveryUseCase. get() resolves the banner repository, user use case, network helper,
 * tagging helper, deep-link executor, discovery section factory and section header from their
 * Providers in that order, then passes them with the module to the static proxy. A null result
 * from the module is rejected with a NullPointerException by checkNotNullFromProvides.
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
import it.vodafone.my190.dashboardlocal.domain.models.factory.banner.DiscoverySectionFactory;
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
public final class DashboardItemModule_GetDiscoveryUseCaseFactory implements Factory<DashboardSectionUseCase> {
  private DashboardItemModule module;

  private Provider<AWSBannerRepository> repositoryProvider;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<NetworkInfoHelper> networkInfoHelperProvider;

  private Provider<DashboardBannerTaggingHelper> taggingHelperProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<DiscoverySectionFactory> discoverySectionFactoryProvider;

  private Provider<SectionHeader> sectionHeaderProvider;

  @Override
  public DashboardSectionUseCase get() {
    // Every call of get() asks each Provider again, so unscoped dependencies are new instances for
    // each use case built.
    return proxyGetDiscoveryUseCase(module, repositoryProvider.get(), userUseCaseProvider.get(), networkInfoHelperProvider.get(), taggingHelperProvider.get(), deepLinkExecutorProvider.get(), discoverySectionFactoryProvider.get(), sectionHeaderProvider.get());
  }

  public static DashboardSectionUseCase proxyGetDiscoveryUseCase(DashboardItemModule instance,
      AWSBannerRepository repository, UserUseCase userUseCase, NetworkInfoHelper networkInfoHelper,
      DashboardBannerTaggingHelper taggingHelper, DeepLinkExecutor deepLinkExecutor,
      DiscoverySectionFactory discoverySectionFactory, SectionHeader sectionHeader) {
    // The arguments follow the module method's parameter order; the SectionHeader is whatever the
    // unqualified SectionHeader binding supplies.
    return Preconditions.checkNotNullFromProvides(instance.getDiscoveryUseCase(repository, userUseCase, networkInfoHelper, taggingHelper, deepLinkExecutor, discoverySectionFactory, sectionHeader));
  }
}
