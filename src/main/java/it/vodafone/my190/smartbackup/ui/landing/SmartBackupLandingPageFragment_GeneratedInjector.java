/*
 * Entry point installed in FragmentComponent whose injectFragment fills the fragment's injected
 * members. The fragment's base class reaches it by casting the component returned by
 * generatedComponent().
 */
package it.vodafone.my190.smartbackup.ui.landing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SmartBackupLandingPageFragment.class
)
public interface SmartBackupLandingPageFragment_GeneratedInjector {
  void injectFragment(SmartBackupLandingPageFragment fragment);
}
