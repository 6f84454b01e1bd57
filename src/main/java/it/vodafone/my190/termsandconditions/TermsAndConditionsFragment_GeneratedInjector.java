/*
 * Entry point installed in the fragment component. The Hilt base fragment casts its component to
 * this type and calls injectFragment once to fill the fragment's injected members.
 */
package it.vodafone.my190.termsandconditions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TermsAndConditionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TermsAndConditionsFragment_GeneratedInjector {
  void injectFragment(TermsAndConditionsFragment fragment);
}
