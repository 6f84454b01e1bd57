/*
 * Entry point installed in the fragment component; Hilt_Wifi7Fragment casts its component to this
 * interface and calls inject to fill the fragment's fields.
 */
package it.vodafone.my190.speedtest.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Wifi7Fragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface Wifi7Fragment_GeneratedInjector {
  void inject(Wifi7Fragment wifi7Fragment);
}
