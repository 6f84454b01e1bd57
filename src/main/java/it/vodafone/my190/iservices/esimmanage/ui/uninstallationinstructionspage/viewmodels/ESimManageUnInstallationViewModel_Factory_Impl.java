/*
 * Implements the view model's Factory interface by passing create(number) to
 * ESimManageUnInstallationViewModel_Factory.get, which adds the injected dependencies; the
 * package-private constructor keeps construction inside this package.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ESimManageUnInstallationViewModel_Factory_Impl implements ESimManageUnInstallationViewModel.Factory {
  private final ESimManageUnInstallationViewModel_Factory delegateFactory;

  ESimManageUnInstallationViewModel_Factory_Impl(
      ESimManageUnInstallationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ESimManageUnInstallationViewModel create(String number) {
    return delegateFactory.get(number);
  }
}
