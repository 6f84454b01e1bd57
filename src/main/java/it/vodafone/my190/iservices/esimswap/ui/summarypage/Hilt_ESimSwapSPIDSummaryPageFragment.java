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

/**
 * Adds injection to the SPID summary page on top of ESimSwapSummaryPageFragment. On attach, it
 * creates one fragment-component context wrapper, stored by initContext and returned by
 * getContext. It then injects through the SPID entry point. Because inject is overridden here, a
 * call to inject from any superclass also dispatches to this version. The injected flag keeps
 * repeated attach calls from injecting twice.
 */
public abstract class Hilt_ESimSwapSPIDSummaryPageFragment extends ESimSwapSummaryPageFragment {
  /**
   * Created on the first attach or getContext call, then reused.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext returns the stored wrapper even after the host context is gone.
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
    // With the fix active, a fragment without a host context returns null rather than a wrapper
    // for a departed host.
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
  // Inflated views get a component-aware context, so they can look up fragment-scoped bindings.
  return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
}

@Override
protected void inject() {
    // Guards against the second call when both onAttach overloads run for the same attach.
    if (!injected) {
        injected = true;
        ((ESimSwapSPIDSummaryPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((ESimSwapSPIDSummaryPageFragment) UnsafeCasts.unsafeCast(this)));
    }
}

@Override
public void onAttach(Activity activity) {
  super.onAttach(activity);
  ContextWrapper wrappedContext = componentContext;
  // Rejects reattaching to a different activity, since the stored wrapper still points at the
  // first one.
  Preconditions.checkState(
      wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initContext();
  inject();
}
}
