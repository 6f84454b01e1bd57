/*
 * Builds AWSBannerUseCase objects, which take six collaborators: a banner repository, the user use
 * case, a StorageManager, an InstalledAppChecker, an AndroidPermissionsHelper and a
 * TealiumTracker. The constructor only stores one provider per collaborator, and nothing is
 * resolved until get() runs. Each get() then asks every provider once, in parameter order, and
 * passes the six values to newInstance(). newInstance() calls the use case constructor and returns
 * a new object.
 */
package it.vodafone.my190.banner.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.AndroidPermissionsHelper;
import it.vodafone.common.InstalledAppChecker;
import it.vodafone.my190.banner.data.repository.AWSBannerRepository;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AWSBannerUseCase_Factory implements Factory<AWSBannerUseCase> {
  private final Provider<AWSBannerRepository> repositoryProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<InstalledAppChecker> installedAppCheckerProvider;

  private final Provider<AndroidPermissionsHelper> permissionsHelperProvider;

  private final Provider<TealiumTracker> trackerProvider;

  /**
   * Providers are stored unchecked; a null one only shows up as a NullPointerException inside
   * get().
   */
  public AWSBannerUseCase_Factory(Provider<AWSBannerRepository> repositoryProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<InstalledAppChecker> installedAppCheckerProvider,
      Provider<AndroidPermissionsHelper> permissionsHelperProvider,
      Provider<TealiumTracker> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.installedAppCheckerProvider = installedAppCheckerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AWSBannerUseCase get() {
    // Java evaluates these calls left to right, so the repository is resolved first and the
    // tracker last. If one throws, the ones after it are never asked.
    return newInstance(repositoryProvider.get(), userUseCaseProvider.get(), storageManagerProvider.get(), installedAppCheckerProvider.get(), permissionsHelperProvider.get(), trackerProvider.get());
  }

  public static AWSBannerUseCase newInstance(AWSBannerRepository repository,
      UserUseCase userUseCase, StorageManager storageManager,
      InstalledAppChecker installedAppChecker, AndroidPermissionsHelper permissionsHelper,
      TealiumTracker tracker) {
    return new AWSBannerUseCase(repository, userUseCase, storageManager, installedAppChecker, permissionsHelper, tracker);
  }
}
