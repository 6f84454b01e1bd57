/*
 * Backs the auth numbers fragment by swapping its context and layout inflater for wrappers tied to
 * the fragment's dependency component and injecting its members once on attach. Each onAttach
 * overload runs the superclass attach, then initContext, then inject, so the wrapper is ready
 * before injection. The injected flag makes the second overload's call a no-op. The component is
 * reached by casting this to GeneratedComponentManagerHolder, which only works if the runtime
 * object implements it.
 */
package it.vodafone.my190.multifactorauth.ui.settings.authnumber;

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

public abstract class Hilt_MFANumbersFragment extends BaseFragment {
  /**
   * Created on first attach and reused for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  private boolean hasContextFix;

  private boolean injected = false;

  /**
   * Skips work once the wrapper is set, so later attaches keep the first wrapper and flag.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // The flag is only set inside initContext, so it is true only when a wrapper already exists;
    // then a detached fragment returns that wrapper, otherwise null.
    if (super.getContext() == null && !hasContextFix) {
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
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so inflated views resolve through the component-backed context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Flag flips before the injection call, so repeated onAttach calls inject only once.
      injected = true;
      ((MFANumbersFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMFANumbersFragment((MFANumbersFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Accepts a first attach or a reattach to the same activity; a different activity fails here
    // instead of reusing a wrapper bound to the old one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
