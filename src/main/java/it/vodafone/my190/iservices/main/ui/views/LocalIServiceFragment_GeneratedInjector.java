/*
 * Entry point exposed by the fragment component. Hilt_LocalIServiceFragment casts its component to
 * this type and calls injectFragment to fill a LocalIServiceFragment.
 */
package it.vodafone.my190.iservices.main.ui.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocalIServiceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LocalIServiceFragment_GeneratedInjector {
  void injectFragment(LocalIServiceFragment localIServiceFragment);
}
