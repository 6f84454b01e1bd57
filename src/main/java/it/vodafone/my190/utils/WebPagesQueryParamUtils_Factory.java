package it.vodafone.my190.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WebPagesQueryParamUtils_Factory implements Factory<WebPagesQueryParamUtils> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<TealiumTracker> trackerProvider;

  @Override
  public WebPagesQueryParamUtils get() {
    return newInstance(userUseCaseProvider.get(), trackerProvider.get());
  }

  public static WebPagesQueryParamUtils newInstance(UserUseCase userUseCase,
      TealiumTracker tracker) {
    return new WebPagesQueryParamUtils(userUseCase, tracker);
  }
}
