/*
 * Dagger Factory for a SectionHeader built by the module's getLatest4USectionHeader from a user
 * use case, a deep-link executor and a tagging helper. get() pulls the three from their Providers
 * on each call and passes them through the static proxy, which throws a NullPointerException if
 * the module returns null.
 */
package it.vodafone.my190.dashboardlocal.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.dashboardlocal.domain.models.banners.SectionHeader;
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
public final class DashboardItemModule_GetLatest4USectionHeaderFactory implements Factory<SectionHeader> {
  private DashboardItemModule module;

  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<DashboardBannerTaggingHelper> taggingHelperProvider;

  @Override
  public SectionHeader get() {
    return proxyGetLatest4USectionHeader(module, userUseCaseProvider.get(), deepLinkExecutorProvider.get(), taggingHelperProvider.get());
  }

  public static SectionHeader proxyGetLatest4USectionHeader(DashboardItemModule instance,
      UserUseCase userUseCase, DeepLinkExecutor deepLinkExecutor,
      DashboardBannerTaggingHelper taggingHelper) {
    // The order user use case, deep-link executor, tagging helper matches the module method's
    // parameters.
    return Preconditions.checkNotNullFromProvides(instance.getLatest4USectionHeader(userUseCase, deepLinkExecutor, taggingHelper));
  }
}
