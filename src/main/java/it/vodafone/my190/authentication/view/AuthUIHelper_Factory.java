/*
 * Builds AuthUIHelper objects for Dagger. The constructor stores three providers, and each get()
 * call asks every provider for a value and hands the three values to newInstance, which calls the
 * AuthUIHelper constructor. Providers are queried again on every get(), so two helpers share a
 * dependency only if the matching provider returns the same object.
 */
package it.vodafone.my190.authentication.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.quickactiondialog.QuickActionDialogManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthUIHelper_Factory implements Factory<AuthUIHelper> {
  private Provider<LiveEventManager> liveEventManagerProvider;

  private Provider<QuickActionDialogManager> quickActionDialogManagerProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public AuthUIHelper_Factory(Provider<LiveEventManager> liveEventManagerProvider,
      Provider<QuickActionDialogManager> quickActionDialogManagerProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.liveEventManagerProvider = liveEventManagerProvider;
    this.quickActionDialogManagerProvider = quickActionDialogManagerProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  @Override
  public AuthUIHelper get() {
    // Providers are read in constructor-parameter order (event manager, dialog manager, then
    // deep-link executor), and newInstance takes them in that same order.
    return newInstance(liveEventManagerProvider.get(), quickActionDialogManagerProvider.get(), deepLinkExecutorProvider.get());
  }

  public static AuthUIHelper newInstance(LiveEventManager liveEventManager,
      QuickActionDialogManager quickActionDialogManager, DeepLinkExecutor deepLinkExecutor) {
    return new AuthUIHelper(liveEventManager, quickActionDialogManager, deepLinkExecutor);
  }
}
