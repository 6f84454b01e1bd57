/*
 * Creates UserInfoViewModel objects for Dagger from four providers: user use case, live event
 * manager, tagging helper and delete-account use case. get() draws one value from each provider
 * and passes them to newInstance, which calls the constructor in the same argument order. create
 * is the static way to build the factory, and newInstance lets code build the view model from
 * values it already holds.
 */
package it.vodafone.my190.userInfo.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deleteAccount.domain.usecase.DeleteAccountUseCase;
import it.vodafone.my190.deleteAccount.domain.usecase.helpers.DeleteAccountTaggingHelper;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.LiveEventManager;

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
public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  private Provider<UserUseCase> userUseCaseProvider;

  private Provider<LiveEventManager> liveEventManagerProvider;

  private Provider<DeleteAccountTaggingHelper> taggingHelperProvider;

  private Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  // Providers are only stored here, so nothing is resolved until get() runs.
  public UserInfoViewModel_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<LiveEventManager> liveEventManagerProvider,
      Provider<DeleteAccountTaggingHelper> taggingHelperProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.taggingHelperProvider = taggingHelperProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
  }

  public static UserInfoViewModel_Factory create(Provider<UserUseCase> userUseCaseProvider,
      Provider<LiveEventManager> liveEventManagerProvider,
      Provider<DeleteAccountTaggingHelper> taggingHelperProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
    return new UserInfoViewModel_Factory(userUseCaseProvider, liveEventManagerProvider, taggingHelperProvider, deleteAccountUseCaseProvider);
  }

  @Override
  public UserInfoViewModel get() {
    // Each call resolves all four providers afresh, in the listed order; an exception from any of
    // them stops construction and propagates to the caller.
    return newInstance(userUseCaseProvider.get(), liveEventManagerProvider.get(), taggingHelperProvider.get(), deleteAccountUseCaseProvider.get());
  }

  // Arguments reach the constructor in the same order they are received.
  public static UserInfoViewModel newInstance(UserUseCase userUseCase,
      LiveEventManager liveEventManager, DeleteAccountTaggingHelper taggingHelper,
      DeleteAccountUseCase deleteAccountUseCase) {
    return new UserInfoViewModel(userUseCase, liveEventManager, taggingHelper, deleteAccountUseCase);
  }
}
