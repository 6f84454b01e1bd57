/*
 * Hilt entry point in the fragment component that provides the inject method the generated base
 * class calls to fill WebViewDialogFragment's injected fields.
 */
package it.vodafone.my190.presentation.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebViewDialogFragment_GeneratedInjector {
  void inject(WebViewDialogFragment webViewDialogFragment);
}
