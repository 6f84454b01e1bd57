/*
 * Entry point installed in Hilt's FragmentComponent; Hilt_SimSelectorFragment.inject casts the
 * fragment's component to this type and calls injectFragment to fill SimSelectorFragment's fields.
 */
package it.vodafone.my190.presentation.simselector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SimSelectorFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SimSelectorFragment_GeneratedInjector {void injectFragment(SimSelectorFragment fragment);
}
