/*
 * Base for OppositionsFragment that receives its dependencies from a fragment component when it
 * attaches. initContext lazily wraps the host context once, inject performs the member injection
 * once, and both onAttach overloads call them in that order. getContext returns the cached
 * wrapper, and onGetLayoutInflater clones the inflater into a new wrapper.
 */
package it.vodafone.my190.consentsoppositions.ui.oppositions.views;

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

public abstract class Hilt_OppositionsFragment extends BaseFragment {
  /**
   * Created on the first initContext and kept afterwards. While set, it lets the Activity overload
   * of onAttach check which activity the fragment belongs to.
   */
  private ContextWrapper componentContext;

  private boolean needsContextFix;

  private boolean injected;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // super runs first, so super.getContext() is non-null when initContext builds the wrapper from
    // it.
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
    // The cast below requires this object to be a GeneratedComponentManagerHolder whose component
    // implements OppositionsFragment_GeneratedInjector, or a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((OppositionsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<OppositionsFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }
}
