/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * Hilt_ESimManageUnInstallationFragment.inject() casts the component to so it can call
 * injectFragment on ESimManageUnInstallationFragment.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ESimManageUnInstallationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ESimManageUnInstallationFragment_GeneratedInjector {
  void injectFragment(ESimManageUnInstallationFragment unsafeCastedFragment);
}
