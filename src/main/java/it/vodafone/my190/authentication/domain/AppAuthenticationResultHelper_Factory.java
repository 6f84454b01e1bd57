/*
 * Assembles AppAuthenticationResultHelper for Dagger from nine dependencies covering user data,
 * app settings, tracking, SIM swap, items, invoices, tutorials, multi-factor authentication and
 * storage. Each dependency sits behind its own provider and is fetched only when get runs, so
 * building this factory creates none of them. get and newInstance pass the arguments in one fixed
 * order that mirrors the helper's constructor.
 */
package it.vodafone.my190.authentication.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.appsettings.AppSettingsUseCase;
import it.vodafone.my190.domain.swapsim.SwapSimUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.invoice.data.repository.InvoiceRepository;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepositoryImpl;
import it.vodafone.my190.user.item.data.repository.ItemRepository;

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
public final class AppAuthenticationResultHelper_Factory implements Factory<AppAuthenticationResultHelper> {
  private final Provider<UserUseCase> userUseCaseProvider;

  // The AppSettingsUseCase provided here reads and writes the NetPerform flag and key through the
  // StorageManager singleton rather than through the StorageManager injected below.
  private final Provider<AppSettingsUseCase> appSettingsUseCaseProvider;

  private final Provider<TealiumTracker> tealiumTrackerProvider;

  private final Provider<SwapSimUseCase> swapSimUseCaseProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  // Typed as the concrete GenericTutorialRepositoryImpl rather than an interface, so the binding
  // has to supply that class itself.
  private final Provider<GenericTutorialRepositoryImpl> tutorialRepositoryProvider;

  private final Provider<MFAUserUseCase> mfaUserUseCaseProvider;

  // StorageManager arrives here through injection, while AppSettingsUseCase calls
  // StorageManager.getInstance() directly; whether these are the same object depends on how this
  // provider is bound.
  private final Provider<StorageManager> storageManagerProvider;

  public AppAuthenticationResultHelper_Factory(Provider<UserUseCase> userUseCaseProvider,
      Provider<AppSettingsUseCase> appSettingsUseCaseProvider,
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<SwapSimUseCase> swapSimUseCaseProvider,
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<GenericTutorialRepositoryImpl> tutorialRepositoryProvider,
      Provider<MFAUserUseCase> mfaUserUseCaseProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.appSettingsUseCaseProvider = appSettingsUseCaseProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.swapSimUseCaseProvider = swapSimUseCaseProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.tutorialRepositoryProvider = tutorialRepositoryProvider;
    this.mfaUserUseCaseProvider = mfaUserUseCaseProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public AppAuthenticationResultHelper get() {
    // Calls all nine providers in constructor order on every get, so each helper holds whatever
    // those bindings return at that moment, whether shared or new.
    return newInstance(userUseCaseProvider.get(), appSettingsUseCaseProvider.get(), tealiumTrackerProvider.get(), swapSimUseCaseProvider.get(), itemRepositoryProvider.get(), invoiceRepositoryProvider.get(), tutorialRepositoryProvider.get(), mfaUserUseCaseProvider.get(), storageManagerProvider.get());
  }

  // Lets callers that already hold all nine dependencies build the helper without providers; the
  // argument order follows the helper's constructor exactly.
  public static AppAuthenticationResultHelper newInstance(UserUseCase userUseCase,
      AppSettingsUseCase appSettingsUseCase, TealiumTracker tealiumTracker,
      SwapSimUseCase swapSimUseCase, ItemRepository itemRepository,
      InvoiceRepository invoiceRepository, GenericTutorialRepositoryImpl tutorialRepository,
      MFAUserUseCase mfaUserUseCase, StorageManager storageManager) {
    return new AppAuthenticationResultHelper(userUseCase, appSettingsUseCase, tealiumTracker, swapSimUseCase, itemRepository, invoiceRepository, tutorialRepository, mfaUserUseCase, storageManager);
  }
}
