/*
 * Dagger factory that assembles a UserUseCase from five providers: StorageManager, User,
 * AcousticUseCase, TealiumTracker and IBMUtils. Both the constructor and create take the providers
 * in the order the UserUseCase constructor expects. That constructor hands the user, the storage
 * manager and the tracker on to its base class.
 */
package it.vodafone.my190.domain.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.pushnotification.AcousticUseCase;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserUseCase_Factory implements Factory<UserUseCase> {
  private Provider<StorageManager> storageManagerProvider;

  private Provider<User> userProvider;

  private Provider<AcousticUseCase> acousticUseCaseProvider;

  private Provider<TealiumTracker> tealiumTrackerProvider;

  private Provider<IBMUtils> ibmUtilsProvider;

  public UserUseCase_Factory(Provider<StorageManager> storageManagerProvider,
      Provider<User> userProvider, Provider<AcousticUseCase> acousticUseCaseProvider,
      Provider<TealiumTracker> tealiumTrackerProvider, Provider<IBMUtils> ibmUtilsProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.userProvider = userProvider;
    this.acousticUseCaseProvider = acousticUseCaseProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.ibmUtilsProvider = ibmUtilsProvider;
  }

  public static UserUseCase_Factory create(Provider<StorageManager> storageManagerProvider,
      Provider<User> userProvider, Provider<AcousticUseCase> acousticUseCaseProvider,
      Provider<TealiumTracker> tealiumTrackerProvider, Provider<IBMUtils> ibmUtilsProvider) {
    return new UserUseCase_Factory(storageManagerProvider, userProvider, acousticUseCaseProvider, tealiumTrackerProvider, ibmUtilsProvider);
  }

  @Override
  public UserUseCase get() {
    // Every call fetches all five dependencies again. Whether the same User is shared depends on
    // how the User provider is bound, not on this factory.
    return newInstance(storageManagerProvider.get(), userProvider.get(), acousticUseCaseProvider.get(), tealiumTrackerProvider.get(), ibmUtilsProvider.get());
  }

  /**
   * Skips the providers and calls the constructor directly with the given values.
   */
  public static UserUseCase newInstance(StorageManager storageManager, User user,
      AcousticUseCase acousticUseCase, TealiumTracker tealiumTracker, IBMUtils ibmUtils) {
    return new UserUseCase(storageManager, user, acousticUseCase, tealiumTracker, ibmUtils);
  }
}
