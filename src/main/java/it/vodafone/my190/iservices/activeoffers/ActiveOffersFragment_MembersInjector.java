/*
 * Fills ActiveOffersFragment's injectable fields: injectMembers takes one DeepLinkExecutor and one
 * MFAManager from its providers and writes them through the two static setters, which assign the
 * fragment's fields directly.
 */
package it.vodafone.my190.iservices.activeoffers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActiveOffersFragment_MembersInjector implements MembersInjector<ActiveOffersFragment> {
  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<MFAManager> mfaManagerProvider;

  /**
   * Calling this again replaces both fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(ActiveOffersFragment instance) {
    injectDeepLinkExecutor2(instance, deepLinkExecutorProvider.get());
    injectMfaManager(instance, mfaManagerProvider.get());
  }

  /**
   * Being static, this setter runs without a factory instance; it assigns the field directly, so
   * the field must be visible from this package.
   */
  public static void injectDeepLinkExecutor2(ActiveOffersFragment instance,
      DeepLinkExecutor deepLinkExecutor2) {
    instance.deepLinkExecutor2 = deepLinkExecutor2;
  }

  public static void injectMfaManager(ActiveOffersFragment instance, MFAManager mfaManager) {
    instance.mfaManager = mfaManager;
  }
}
