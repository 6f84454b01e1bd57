/*
 * Sets up dependency injection for the terms fragment. Either onAttach variant builds a
 * component-aware ContextWrapper around the host context and injects the fragment once through
 * TermsAndConditionsFragment_GeneratedInjector. After that, getContext and onGetLayoutInflater
 * hand out the wrapper instead of the raw context. The wrapper, the context flag and the injected
 * flag are shared state that initContext sets once and later calls reuse.
 */
package it.vodafone.my190.termsandconditions;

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

import it.vodafone.my190.base.BaseExpandableListFragment;

abstract class Hilt_TermsAndConditionsFragment extends BaseExpandableListFragment {
  private ContextWrapper contextWrapper;

  private boolean hasContextFix;

  private boolean injected = false;

  /**
   * Builds the wrapper only on the first call. Later calls keep the first wrapper and flag, and
   * onAttach(Activity) relies on that wrapper to detect a second, different host.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or when the flag read in initContext is false, a null base context yields
    // null rather than a wrapper built on nothing.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    initContext();
    return contextWrapper;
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
    // Cloning the inflater with a wrapper makes views inflated by this fragment get the fragment's
    // component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Injects the fragment's dependencies only once
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TermsAndConditionsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((TermsAndConditionsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = contextWrapper;
    // A repeated attach is accepted only for the same activity the existing wrapper points to; a
    // different activity fails the state check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
