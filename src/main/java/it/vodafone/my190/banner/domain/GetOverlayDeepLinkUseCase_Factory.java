/*
 * Supplies GetOverlayDeepLinkUseCase objects whose sole dependency is an AWSBannerV2Repository,
 * resolved from the stored provider on each get() call.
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
public final class GetOverlayDeepLinkUseCase_Factory implements Factory<GetOverlayDeepLinkUseCase> {
  private final Provider<AWSBannerV2Repository> repositoryProvider;

  public GetOverlayDeepLinkUseCase_Factory(Provider<AWSBannerV2Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOverlayDeepLinkUseCase get() {
    // The provider is consulted per call, so later get() calls see whatever repository the binding
    // returns at that time.
    return newInstance(repositoryProvider.get());
  }

  public static GetOverlayDeepLinkUseCase newInstance(AWSBannerV2Repository repository) {
    return new GetOverlayDeepLinkUseCase(repository);
  }
}
