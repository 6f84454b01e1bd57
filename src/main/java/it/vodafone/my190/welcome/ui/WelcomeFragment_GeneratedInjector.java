/*
 * An entry point installed in the fragment component. Hilt_WelcomeFragment.inject() calls its
 * injectFragment method, after casting the fragment's generatedComponent() to this interface, to
 * fill a WelcomeFragment's fields.
 */
package it.vodafone.my190.welcome.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelcomeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WelcomeFragment_GeneratedInjector {
  void injectFragment(WelcomeFragment welcomeFragment);
}
