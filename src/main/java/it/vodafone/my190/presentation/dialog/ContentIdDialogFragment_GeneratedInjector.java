/*
 * Hilt entry point installed in the fragment component. The Hilt base class casts its component to
 * this type and calls it to inject the fragment's fields.
 */
package it.vodafone.my190.presentation.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentIdDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContentIdDialogFragment_GeneratedInjector {
  void injectContentIdDialogFragment(ContentIdDialogFragment contentIdDialogFragment);
}
