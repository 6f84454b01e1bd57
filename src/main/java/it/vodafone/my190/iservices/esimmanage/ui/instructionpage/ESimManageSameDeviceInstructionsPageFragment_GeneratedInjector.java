/*
 * Declares the entry point that the fragment-scoped component implements, so the same-device
 * instructions fragment can have its fields injected by casting the component to this interface
 * and calling inject.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point to connect {@link ESimManageSameDeviceInstructionsPageFragment} with its parent component.
 */
@OriginatingElement(
    topLevelClass = ESimManageSameDeviceInstructionsPageFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ESimManageSameDeviceInstructionsPageFragment_GeneratedInjector {
  void inject(ESimManageSameDeviceInstructionsPageFragment fragment);
}
