/*
 * Base fragment that wraps its context in a Hilt component context and injects the fragment's
 * members once it is attached. Both onAttach overloads first build the wrapper through initContext
 * and then call inject, which a boolean flag limits to a single run. getContext and
 * onGetLayoutInflater hand out the wrapper in place of the raw context, so callers and inflated
 * views resolve dependencies through this fragment's component.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import it.vodafone.my190.base.BaseFragment;

public abstract class Hilt_ESimManageUnInstallationFragment extends BaseFragment {
  /**
   * Built lazily by initContext from the base context and kept once set; it stays null until the
   * first attach, or until a getContext call that gets past the null check.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of isFragmentGetContextFixDisabled, read when the wrapper is built;
   * getContext reads it when the base context is null.
   */
  private boolean contextFixApplied;

  private boolean injected17 = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, when the base context is null and the flag is false, this returns null
    // instead of building a wrapper around a missing context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that views inflated for this fragment get a context wrapper bound to
    // it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so a second onAttach call, whichever overload it uses,
    // skips injection.
    if (!injected17) {
      injected17 = true;
      ((ESimManageUnInstallationFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((ESimManageUnInstallationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // If a wrapper survives from an earlier attach, its activity must be the one now passed in;
    // otherwise checkState throws with the message shown.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
