/*
 * Entry point installed in the fragment component; Hilt_InfoSimFragment.inject() calls it to fill
 * the dependencies of an InfoSimFragment.
 */
package it.vodafone.my190.iservices.infosim;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = InfoSimFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface InfoSimFragment_GeneratedInjector {
    void inject(InfoSimFragment infoSimFragment);
}
