/*
 * Declares the entry point installed in FragmentComponent. Hilt_LoginFragment.inject reaches it by
 * casting the component and calls injectFragment to populate a LoginFragment's injected fields.
 */
package it.vodafone.my190.login;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginFragment.class
)
@InstallIn(value = {
    FragmentComponent.class
})
@GeneratedEntryPoint
public interface LoginFragment_GeneratedInjector {
  void injectFragment(LoginFragment loginFragment);
}
