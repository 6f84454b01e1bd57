/*
 * Implements MFANavigationManagerFactory by passing each create call's dialog and dismiss action,
 * unchanged, to the wrapped MFANavigationManager_Factory. That factory adds the tracker from its
 * own provider.
 */
package it.vodafone.my190.multifactorauth.ui.navigation.manager;

import com.lorrania.foundation.ui.quickaction.QuickActionDialog;

import dagger.internal.DaggerGenerated;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFANavigationManagerFactory_Impl implements MFANavigationManagerFactory {
  // Set once in the constructor and shared by every create call.
  private final MFANavigationManager_Factory delegateFactory;

  MFANavigationManagerFactory_Impl(MFANavigationManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MFANavigationManager create(QuickActionDialog dialog,
      Function0<Unit> dismissAction) {
    return delegateFactory.get(dialog,dismissAction);
  }
}
