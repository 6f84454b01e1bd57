/*
 * Dagger factory that builds an AppSettingsUseCase around a UserUseCase, which it fetches from its
 * provider on every get call.
 */
package it.vodafone.my190.appsettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.domain.user.UserUseCase;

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
public final class AppSettingsUseCase_Factory implements Factory<AppSettingsUseCase> {
  private final Provider<UserUseCase> userUseCaseProvider;

  public AppSettingsUseCase_Factory(Provider<UserUseCase> userUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
  }

  // Builds a new use case on each call; any sharing of instances depends on how this factory is
  // scoped by whoever calls it.
  @Override
  public AppSettingsUseCase get() {
    return newInstance(userUseCaseProvider.get());
  }

  public static AppSettingsUseCase newInstance(UserUseCase userUseCase) {
    return new AppSettingsUseCase(userUseCase);
  }
}
