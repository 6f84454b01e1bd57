/*
 * Entry point installed in the fragment component; Hilt_SmartPowerConsumptionFragment casts its
 * component to this interface and calls inject to fill the fragment's fields.
 */
package it.vodafone.my190.smartpowerconsumption.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmartPowerConsumptionFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface SmartPowerConsumptionFragment_GeneratedInjector {
  void inject(SmartPowerConsumptionFragment smartPowerConsumptionFragment);
}
