/*
 * Adds Hilt wiring to MFALoginFragment on top of BaseFragment and keeps no component manager of
 * its own. inject reads the component through the GeneratedComponentManagerHolder interface and
 * casts it to MFALoginFragment_GeneratedInjector, so the runtime object must implement both that
 * holder interface and MFALoginFragment, or the casts throw. Each onAttach overload builds the
 * component-aware context wrapper after the superclass attach and then calls inject, which acts
 * once per instance.
 */
package it.vodafone.my190.multifactorauth.ui.login;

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

public abstract class Hilt_MFALoginFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  /**
   * Makes inject act only once, so whichever onAttach overload runs first injects and later calls
   * do nothing.
   */
  private boolean injected36 = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the flag is false, so a null host context yields null rather than a
    // wrapper.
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected36) {
      injected36 = true;
      ((MFALoginFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MFALoginFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails with the message below when a fragment already wrapped for one activity is attached to
    // another.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
