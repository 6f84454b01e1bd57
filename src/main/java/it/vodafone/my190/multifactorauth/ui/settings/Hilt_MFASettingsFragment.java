/*
 * Backs the settings fragment by giving it a context and a layout inflater that are wrapped around
 * the fragment's dependency component, and by injecting its members once it attaches. Both
 * onAttach overloads let the superclass attach first, then build the wrapped context, then call
 * inject, so the wrapper exists before any injected code runs. The injected flag keeps the two
 * overloads from injecting twice. The component is reached by casting this to
 * GeneratedComponentManagerHolder, so the cast only succeeds if the runtime object implements that
 * interface.
 */
package it.vodafone.my190.multifactorauth.ui.settings;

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

public abstract class Hilt_MFASettingsFragment extends BaseFragment {
  /**
   * Built once on first attach and kept afterwards; getContext and the activity check both read
   * it.
   */
  private ContextWrapper componentContext;

  private boolean hasContextFix;

  private boolean injected = false;

  /**
   * Does nothing once the wrapper exists, so a later attach keeps the first wrapper and the first
   * flag value.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // hasContextFix can only be true after initContext has built a wrapper, so this path never
    // wraps a null context; with the flag set, a detached fragment gets back its earlier wrapper
    // instead of null.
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
    // Views inflated through this clone see the component-backed context rather than the plain
    // one.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting so the second onAttach overload, or a repeat attach, skips injection.
      injected = true;
      ((MFASettingsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMFASettingsFragment((MFASettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on first attach, when no wrapper exists yet, or when the wrapper belongs to this same
    // activity; a different activity would otherwise keep the old activity's context.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
