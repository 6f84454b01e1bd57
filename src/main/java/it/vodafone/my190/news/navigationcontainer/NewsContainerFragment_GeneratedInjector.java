/*
 * Declares the entry point that the fragment component implements. Hilt_NewsContainerFragment
 * casts its generatedComponent to this type and calls injectNewsContainerFragment with itself to
 * fill the fragment's injected fields.
 */
package it.vodafone.my190.news.navigationcontainer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsContainerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NewsContainerFragment_GeneratedInjector {
  /**
   * Injects the dependencies into the Fragment.
   */
  void injectNewsContainerFragment(NewsContainerFragment newsContainerFragment);
}
