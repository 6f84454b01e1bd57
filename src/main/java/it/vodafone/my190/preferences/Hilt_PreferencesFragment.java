/*
 * Base fragment that hooks PreferencesFragment into Hilt. onAttach builds a component context
 * around the host context, once, and then injects the fragment's fields through
 * PreferencesFragment_GeneratedInjector. getContext and onGetLayoutInflater return that wrapper,
 * so inflated views and callers use the fragment component. onAttach(Activity) also verifies that
 * a wrapper from an earlier attach belongs to the same activity.
 */
package it.vodafone.my190.preferences;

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

public abstract class Hilt_PreferencesFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean hasContextFix;

  /**
   * Both onAttach overloads call inject, and this flag makes the second call a no-op.
   */
  private boolean injected46 = false;

  /**
   * Creates the component context wrapper once, the first time it is needed.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach, hasContextFix is still false, so a detached fragment gets null here
    // rather than a wrapper around null.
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
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component wrapper, so views inflated from it can reach
    // fragment-scoped dependencies.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  protected void inject() {
    if (!injected46) {
      injected46 = true;
      ((PreferencesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PreferencesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Attaching again to a different activity while a wrapper exists fails the check and raises
    // the message shown.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
