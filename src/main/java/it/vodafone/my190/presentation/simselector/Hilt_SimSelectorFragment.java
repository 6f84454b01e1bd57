/*
 * Gives SimSelectorFragment a Hilt-aware Context and runs its member injection when it attaches.
 * Both onAttach overloads first build a component ContextWrapper around the host context and then
 * call inject, which reaches SimSelectorFragment_GeneratedInjector through the fragment's
 * GeneratedComponentManagerHolder. The injected51 flag keeps later attaches from injecting again.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so views and lookups made through
 * them reach the fragment's component.
 */
package it.vodafone.my190.presentation.simselector;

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

abstract class Hilt_SimSelectorFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  private boolean injected51 = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextFixApplied is true when the FragmentGetContextFix flag is disabled, and getContext
      // then keeps returning the old wrapper even after the fragment's own context has gone null
      // on detach.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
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
    if (!injected51) {
      injected51 = true;
      ((SimSelectorFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((SimSelectorFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A re-attach passes only when no wrapper exists yet or the wrapper's activity is the same
    // instance now being attached; attaching the same fragment object to a different activity
    // fails this state check.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
