/*
 * Entry point installed in the fragment component; Hilt_MenuFragment.inject casts the component to
 * this type and calls injectMenuFragment to fill the fragment's fields.
 */
package it.vodafone.my190.presentation.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MenuFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MenuFragment_GeneratedInjector {

  void injectMenuFragment(MenuFragment menuFragment);
}
