/*
 * Base for MenuFragment that hands out a Context wrapped by FragmentComponentManager and injects
 * the fragment's dependencies once it is attached. Either onAttach variant builds the wrapper and
 * then injects. The injected flag keeps injection to a single run, and the wrapper is made only
 * once and then reused by getContext. The layout inflater is cloned onto a wrapper too, so views
 * the fragment inflates resolve through the component context.
 */
package it.vodafone.my190.presentation.menu;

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

abstract class Hilt_MenuFragment extends BaseFragment {
   
  private ContextWrapper componentContext;
   
  private boolean contextFixEnabled;
   
  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fragment has no base context yet, null is returned unless the flag read in
    // initContext is true.
    if (super.getContext() == null && !contextFixEnabled) {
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
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MenuFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectMenuFragment((MenuFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must belong to this same activity, or checkState
    // fails.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    inject();
  }
}
