/*
 * Adapts ESimManageDetailsPageViewModel_Factory to the view model's own Factory interface, so
 * callers get a view model by supplying only a simId.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.viewmodels;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ESimManageDetailsPageViewModel_Factory_Impl implements ESimManageDetailsPageViewModel.Factory {
  private final ESimManageDetailsPageViewModel_Factory delegateFactory;

  ESimManageDetailsPageViewModel_Factory_Impl(
      ESimManageDetailsPageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ESimManageDetailsPageViewModel create(String simId) {
    // Nothing is done here; the id goes straight to get(simId), which fetches the other eight
    // dependencies.
    return delegateFactory.get(simId);
  }
}
