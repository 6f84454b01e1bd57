/*
 * Hilt entry point in the fragment component whose single inject method lets
 * Hilt_BiometricsSettingFragment.inject() have the component fill a BiometricsSettingFragment's
 * fields.
 */
package it.vodafone.my190.login.identityprovider.views.biometricssetuppage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BiometricsSettingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BiometricsSettingFragment_GeneratedInjector {
  void inject(BiometricsSettingFragment biometricsSettingFragment);
}
