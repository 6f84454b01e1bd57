/*
 * Hilt entry point installed in the fragment component; the fragment's base class casts its
 * component to this interface and calls injectFragment() to fill the fragment's injected members.
 */
package it.vodafone.my190.accountsandpreferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountsAndPreferencesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountsAndPreferencesFragment_GeneratedInjector {
  void injectFragment(AccountsAndPreferencesFragment accountsAndPreferencesFragment);
}
