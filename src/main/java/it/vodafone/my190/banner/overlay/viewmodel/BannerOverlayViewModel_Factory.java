/*
 * Builds BannerOverlayViewModel instances for dependency injection. The four providers given to
 * the constructor or to create are stored. Each get call pulls one value from every provider and
 * passes them to newInstance, which calls the view model constructor. newInstance can also be
 * called directly with ready-made dependencies, skipping the providers.
 */
package it.vodafone.my190.banner.overlay.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.banner.domain.AWSBannerUseCase;
import it.vodafone.my190.banner.domain.GetOverlayUseCase;
import it.vodafone.my190.domain.user.UserUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerOverlayViewModel_Factory implements Factory<BannerOverlayViewModel> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<AWSBannerUseCase> awsBannerUseCaseProvider;

  private Provider<GetOverlayUseCase> getOverlayUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public BannerOverlayViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<AWSBannerUseCase> awsBannerUseCaseProvider,
      Provider<GetOverlayUseCase> getOverlayUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.awsBannerUseCaseProvider = awsBannerUseCaseProvider;
    this.getOverlayUseCaseProvider = getOverlayUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static BannerOverlayViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<AWSBannerUseCase> awsBannerUseCaseProvider,
      Provider<GetOverlayUseCase> getOverlayUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BannerOverlayViewModel_Factory(userUseCaseProvider, awsBannerUseCaseProvider, getOverlayUseCaseProvider, dispatcherProvider);
  }

  /**
   * Every call asks all four providers again and builds a new view model, so whether the use cases
   * and dispatcher are shared depends on how each provider scopes them. Arguments follow the
   * constructor's order: user, AWS banner, overlay use case, dispatcher.
   */
  @Override
  public BannerOverlayViewModel get() {
    return newInstance(userUseCaseProvider.get(), awsBannerUseCaseProvider.get(), getOverlayUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static BannerOverlayViewModel newInstance(UserUseCase userUseCase,
      AWSBannerUseCase awsBannerUseCase, GetOverlayUseCase getOverlayUseCase,
      CoroutineDispatcher dispatcher) {
    return new BannerOverlayViewModel(userUseCase, awsBannerUseCase, getOverlayUseCase, dispatcher);
  }
}
