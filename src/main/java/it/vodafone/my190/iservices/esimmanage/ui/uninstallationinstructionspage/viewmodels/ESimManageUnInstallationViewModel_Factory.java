/*
 * Assisted factory for ESimManageUnInstallationViewModel. It holds providers for the tagging
 * helper, the string provider and the deep link executor, and it combines a fresh value from each
 * with a number that the caller passes in. ESimManageUnInstallationViewModel_Factory_Impl forwards
 * its create calls here.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.helper.ManageESimUninstallationTaggingHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimManageUnInstallationViewModel_Factory {
  private final Provider<ManageESimUninstallationTaggingHelper> helperProvider;

  private final Provider<StringProvider> stringProviderProvider;

  private final Provider<DeepLinkExecutor> executorProvider;

  public ESimManageUnInstallationViewModel_Factory(
      Provider<ManageESimUninstallationTaggingHelper> helperProvider,
      Provider<StringProvider> stringProviderProvider,
      Provider<DeepLinkExecutor> executorProvider) {
    this.helperProvider = helperProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Each call reads all three providers at that moment, so the number is the only value the caller
   * picks. For example, get("123") passes the helper, strings, executor and "123" to newInstance.
   */
  public ESimManageUnInstallationViewModel get(String number) {
    return newInstance(helperProvider.get(), stringProviderProvider.get(), executorProvider.get(), number);
  }

  public static ESimManageUnInstallationViewModel newInstance(
      ManageESimUninstallationTaggingHelper helper, StringProvider stringProvider,
      DeepLinkExecutor executor, String number) {
    return new ESimManageUnInstallationViewModel(helper, stringProvider, executor, number);
  }
}
