/*
 * Assisted factory for MFANavigationManager. Callers pass the per-instance dialog and callback,
 * and the class fills in the TealiumTracker from its provider. get() reads the provider on each
 * call and hands all three values to newInstance, which runs the constructor. The static create
 * method is a shortcut for the constructor.
 */
package it.vodafone.my190.multifactorauth.ui.navigation.manager;

import com.lorrania.foundation.ui.quickaction.QuickActionDialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFANavigationManager_Factory {
  private final Provider<TealiumTracker> tealiumTrackerProvider;

  public MFANavigationManager_Factory(Provider<TealiumTracker> tealiumTrackerProvider) {
    this.tealiumTrackerProvider = tealiumTrackerProvider;
  }

  public static MFANavigationManager_Factory create(
      Provider<TealiumTracker> tealiumTrackerProvider) {
    return new MFANavigationManager_Factory(tealiumTrackerProvider);
  }

  // The second argument is the dismiss action passed in by MFANavigationManagerFactory_Impl, here
  // named e190DialogManagerProvider. It is passed on unchanged as the constructor's second
  // argument.
  public MFANavigationManager get(QuickActionDialog quickActionDialog, Function0<Unit> e190DialogManagerProvider) {
    return newInstance(quickActionDialog, e190DialogManagerProvider, tealiumTrackerProvider.get());
  }

  public static MFANavigationManager newInstance(QuickActionDialog quickActionDialog,
      Function0<Unit> e190DialogManagerProvider, TealiumTracker tealiumTracker) {
    return new MFANavigationManager(quickActionDialog, e190DialogManagerProvider, tealiumTracker);
  }
}
