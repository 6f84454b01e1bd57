/*
 * Entry point on the fragment component that lets Hilt_BaseNewsFragment inject a BaseNewsFragment
 * after casting generatedComponent().
 */
package it.vodafone.mynews.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseNewsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseNewsFragment_GeneratedInjector {
  void injectBaseNewsFragment(BaseNewsFragment baseNewsFragment);
}
