/*
 * Base for ConsentsOppositionsJunctionFragment that injects it from a fragment component on attach
 * and exposes a context that knows the component. Each onAttach overload runs initContext before
 * inject, so the wrapper exists when injection starts. getContext and the inflater from
 * onGetLayoutInflater both resolve through FragmentComponentManager wrappers tied to this
 * fragment.
 */
package it.vodafone.my190.consentsoppositions.ui.junction.views;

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

public abstract class Hilt_ConsentsOppositionsJunctionFragment extends BaseFragment {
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
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper around itself, so views inflated through it get a context
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the injection call, so a second onAttach path for the same attach finds it true
      // and skips a repeated injection.
      injected = true;
      ((ConsentsOppositionsJunctionFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<ConsentsOppositionsJunctionFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Compares the activity behind the kept wrapper with the new activity. A fragment reattached
    // to a different activity fails here instead of keeping the old context.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }
}
