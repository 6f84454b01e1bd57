/*
 * Implements IdLoginJunctionPageViewModel.Factory by forwarding create(isFromProtectedSection) to
 * IdLoginJunctionPageViewModel_Factory.get. Callers pass only the flag, and the delegate fills in
 * every injected dependency.
 */
package it.vodafone.my190.login.identityprovider.viewmodels;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdLoginJunctionPageViewModel_Factory_Impl implements IdLoginJunctionPageViewModel.Factory {
  private IdLoginJunctionPageViewModel_Factory delegateFactory;

  IdLoginJunctionPageViewModel_Factory_Impl(IdLoginJunctionPageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IdLoginJunctionPageViewModel create(boolean isFromProtectedSection) {
    return delegateFactory.get(isFromProtectedSection);
  }
}
