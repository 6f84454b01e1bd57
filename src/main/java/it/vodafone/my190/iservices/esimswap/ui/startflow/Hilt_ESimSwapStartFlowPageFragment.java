/*
 * Makes ESimSwapStartFlowPageFragment injectable. On attach, it wraps the host context in a
 * fragment-component context and injects the fragment once. It then hands that wrapped context out
 * through getContext and through its layout inflaters. initContext builds componentContext the
 * first time it is needed and reuses it afterwards, so both onAttach overloads and getContext
 * share one wrapper. The injected flag lets either onAttach trigger injection without repeating
 * it.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow;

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

public abstract class Hilt_ESimSwapStartFlowPageFragment extends BaseFragment {
  /**
   * Fragment-component wrapper around the host context. It is null until the first attach or
   * getContext call, then kept for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * Read in the same step that creates componentContext. When true, getContext keeps returning the
   * stored wrapper even after the fragment has lost its host context.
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
    // With the fix active, a detached fragment, whose super context is null, reports null rather
    // than the stale wrapper.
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
  // The cloned inflater resolves its context through a component wrapper, so views inflated by
  // this fragment can reach fragment-scoped bindings.
  return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
}

@Override
protected void inject() {
    // Both onAttach overloads call this. The flag ensures the component injects the fragment only
    // the first time.
    if (!injected) {
        injected = true;
        ((ESimSwapStartFlowPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((ESimSwapStartFlowPageFragment) UnsafeCasts.unsafeCast(this)));
    }
}

@Override
public void onAttach(Activity activity) {
  super.onAttach(activity);
  ContextWrapper wrappedContext = componentContext;
  // Fails when an earlier attach built the wrapper for a different activity, because the stored
  // wrapper and the injected objects would belong to the old host.
  Preconditions.checkState(
      wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  initContext();
  inject();
}
}
