/*
 * Declares the entry point the fragment component implements. Hilt_NewsCategoriesContainerFragment
 * casts its generatedComponent to this interface and calls injectNewsCategoriesContainerFragment
 * on itself, once, during its first attach.
 */
package it.vodafone.my190.news.newscategories;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsCategoriesContainerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NewsCategoriesContainerFragment_GeneratedInjector {
  /**
   * Injects the dependencies into the Fragment.
   */
  void injectNewsCategoriesContainerFragment(
      NewsCategoriesContainerFragment newsCategoriesContainerFragment);
}
