package it.vodafone.my190.base;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseFragment.class
)
@GeneratedEntryPoint
@InstallIn
public interface BaseFragment_GeneratedInjector {
  /**
   * Writes the injected fields into the fragment. Hilt_BaseFragment calls it at most once.
   */
  void inject(BaseFragment baseFragment);
}
