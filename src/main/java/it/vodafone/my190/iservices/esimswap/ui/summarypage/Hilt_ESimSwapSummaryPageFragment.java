package it.vodafone.my190.iservices.esimswap.ui.summarypage;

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

/**
 * Makes ESimSwapSummaryPageFragment injectable. Either onAttach overload lazily wraps the host
 * context in a fragment-component context and injects the fragment once through its entry point.
 * getContext exposes the same wrapper, and onGetLayoutInflater clones the inflater into one, so
 * code and inflated views resolve bindings from the same fragment component.
 */
public abstract class Hilt_ESimSwapSummaryPageFragment extends BaseFragment {
  /**
   * Single wrapper, built when first needed and kept across calls.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the host context when the wrapper is created. It decides whether getContext hides
   * the wrapper once the fragment is detached.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
}

@Override
public Context getContext() {
    // Returns null after detachment unless the fix is disabled. In that case the earlier wrapper
    // is returned.
    if (super.getContext() == null && !disableGetContextFix) {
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
  LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
  // A fresh wrapper around the inflater, so views inflated here see the fragment component.
  return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
}

@Override
protected void inject() {
    // The flag is set before injecting, so only the first of the attach callbacks performs
    // injection.
    if (!injected) {
        injected = true;
        ((ESimSwapSummaryPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((ESimSwapSummaryPageFragment) UnsafeCasts.unsafeCast(this)));
    }
}

@Override
public void onAttach(Activity activity) {
  super.onAttach(activity);
  ContextWrapper wrappedContext = componentContext;
  // Throws an IllegalStateException when a previous attach wrapped a different activity.
  Preconditions.checkState(
      wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initContext();
  inject();
}
}
