/*
 * Hilt entry point on the fragment component. The base fragment casts its generated component to
 * this type and calls inject to fill the fragment's fields.
 */
package it.vodafone.my190.privacyandpolicy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrivacyAndPolicyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivacyAndPolicyFragment_GeneratedInjector {
  void inject(PrivacyAndPolicyFragment privacyAndPolicyFragment);
}
