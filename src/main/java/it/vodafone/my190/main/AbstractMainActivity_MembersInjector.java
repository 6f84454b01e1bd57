/*
 * Sets the fourteen dependencies of AbstractMainActivity, each through its own static method that
 * assigns one argument to one field of the activity. Because the assignments come from outside the
 * class, every target field must be visible to this package. The methods share no state and may
 * run in any order. Each simply overwrites its field, so a second call leaves the last value, and
 * none of them checks for null.
 */
package it.vodafone.my190.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.appupdate.MVAAppUpdateManager;
import it.vodafone.my190.authentication.view.AuthUIHelper;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.eventmanager.EventPriorityManager;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.login.identityprovider.domain.usecases.GetSharedCodeUseCase;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.multifactorauth.domain.usecase.MFAUserUseCase;
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager;
import it.vodafone.my190.quickactiondialog.QuickActionDialogManager;
import it.vodafone.my190.storage.StorageManager;
import it.vodafone.my190.tealium.TealiumTracker;

@QualifierMetadata
@DaggerGenerated
public final class AbstractMainActivity_MembersInjector implements MembersInjector<AbstractMainActivity> {
  @Override
  public void injectMembers(AbstractMainActivity instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectAuthUIHelper(AbstractMainActivity instance, AuthUIHelper authUIHelper) {
    // Plain assignment, so the helper is available only after this call has run.
    instance.authUIHelper = authUIHelper;
  }

  public static void injectDeepLinkExecutor(AbstractMainActivity instance,
      DeepLinkExecutor deepLinkExecutor) {
    instance.deepLinkExecutor = deepLinkExecutor;
  }

  public static void injectEventPriorityManager(AbstractMainActivity instance,
      EventPriorityManager eventPriorityManager) {
    // MainActivity_MembersInjector keeps its own EventPriorityManager in a separate field, so a
    // MainActivity can hold two references, one set here and one set there.
    instance.eventPriorityManager = eventPriorityManager;
  }

  public static void injectGetSharedCodeUseCase(AbstractMainActivity instance,
      GetSharedCodeUseCase getSharedCodeUseCase) {
    // Stored for the activity's later use; nothing here calls it.
    instance.getSharedCodeUseCase = getSharedCodeUseCase;
  }

  public static void injectIdentityProvider(AbstractMainActivity instance,
      IdentityProvider identityProvider) {
    // AbstractMainActivity gets its IdentityProvider only through this setter.
    // MainViewModelFactory also receives an IdentityProvider through its own create call.
    instance.identityProvider = identityProvider;
  }

  public static void injectLiveEventManager(AbstractMainActivity instance,
      LiveEventManager liveEventManager) {
    instance.liveEventManager = liveEventManager;
  }

  public static void injectMfaManager(AbstractMainActivity instance, MFAManager mfaManager) {
    // Holds the MFA manager, which is a different dependency from the MFA user use case set by the
    // next method.
    instance.mfaManager = mfaManager;
  }

  public static void injectMfaUserUseCase(AbstractMainActivity instance,
      MFAUserUseCase mfaUserUseCase) {
    instance.mfaUserUseCase = mfaUserUseCase;
  }

  public static void injectMvaAppUpdateManager(AbstractMainActivity instance,
      MVAAppUpdateManager mvaAppUpdateManager) {
    // The field name keeps the method's casing: injectMvaAppUpdateManager writes
    // mvaAppUpdateManager.
    instance.mvaAppUpdateManager = mvaAppUpdateManager;
  }

  public static void injectNetConfigInfoProvider(AbstractMainActivity instance,
      NetConfigInfoProvider netConfigInfoProvider) {
    instance.netConfigInfoProvider = netConfigInfoProvider;
  }

  public static void injectQuickActionDialogManager(AbstractMainActivity instance,
      QuickActionDialogManager quickActionDialogManager) {
    instance.quickActionDialogManager = quickActionDialogManager;
  }

  public static void injectStorageManager(AbstractMainActivity instance,
      StorageManager storageManager) {
    instance.storageManager = storageManager;
  }

  public static void injectTealiumTracker(AbstractMainActivity instance,
      TealiumTracker tealiumTracker) {
    // Like every setter here, this replaces any tracker already in the field.
    instance.tealiumTracker = tealiumTracker;
  }

  public static void injectUserUseCase(AbstractMainActivity instance, UserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }
}
