/*
 * Base class for SmartPowerConsumptionFragment that fills the fragment's fields through Hilt and
 * hands out a component-aware context. On attach, either onAttach overload builds a context
 * wrapper once and then injects the fragment once through the fragment component. getContext and
 * the layout inflater both expose contexts wrapped by FragmentComponentManager. The wrapper and
 * the injected flag last for the instance's lifetime, so a later attach reuses them, and the
 * Activity overload rejects a new host activity.
 */
package it.vodafone.my190.smartpowerconsumption.presentation;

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

public abstract class Hilt_SmartPowerConsumptionFragment extends BaseFragment {
  /**
   * Built lazily by initContext and kept from then on, so every later getContext call returns this
   * same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read once when the
   * wrapper is built; getContext consults it when the host context is null.
   */
  private boolean contextFixApplied;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach super.getContext() is null; unless the flag is set, null is
    // returned instead of wrapping a null base.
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
    // Views inflated for this fragment get a fragment-component wrapper around the inflater's own
    // context; a new wrapper is made on each call.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Both onAttach overloads call inject, so this flag keeps injection to a single pass per
    // instance.
    if (!injected) {
      injected = true;
      ((SmartPowerConsumptionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SmartPowerConsumptionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails the state check when a wrapper already exists for a different activity, meaning the
    // same instance was attached to a new host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
