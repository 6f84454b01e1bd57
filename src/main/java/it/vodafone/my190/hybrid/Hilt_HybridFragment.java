/*
 * Base for HybridFragment that hooks it into Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper, then runs member injection once through the
 * HybridFragment_GeneratedInjector reached from the fragment's component. getContext and the
 * layout inflater both hand out wrapped contexts, so lookups and inflated views see the fragment's
 * component. Both onAttach overloads call initContext before inject, and the injected flag stops
 * repeat attaches from injecting twice.
 */
package it.vodafone.my190.hybrid;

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

public abstract class Hilt_HybridFragment extends BaseFragment {
  /**
   * Created once on first attach and kept for the fragment's life. initContext never rebuilds it.
   */
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, the parent context is null, and this returns null unless the flag read in
    // initContext is set.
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
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a component-aware wrapper, so views inflated here resolve against
    // the same component.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  protected void inject() {
    // Both onAttach overloads reach this method, so the guard keeps field injection to at most one
    // run.
    if (!injected) {
      injected = true;
      ((HybridFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHybridFragment((HybridFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper activityContext = componentContext;
    // Rejects a later attach to a different activity, because the stored wrapper would still point
    // at the first one.
    Preconditions.checkState(activityContext == null || FragmentComponentManager.findActivity(activityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
