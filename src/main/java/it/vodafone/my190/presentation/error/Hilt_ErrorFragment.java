/*
 * Generated Hilt base class for ErrorFragment. It wraps the fragment's context in a
 * component-aware ContextWrapper and returns that from getContext and the layout inflater. Both
 * onAttach overloads build the wrapper and run injection through ErrorFragment_GeneratedInjector,
 * which the injected flag limits to once.
 */
package it.vodafone.my190.presentation.error;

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

abstract class Hilt_ErrorFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean usesContextFix;

  private boolean injected = false;

  private void initContext() {
    // The wrapper is built once, on the first getContext or attach after which super.getContext is
    // available.
    if (componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext is null and this returns null the way a plain Fragment does,
    // unless usesContextFix has been set.
    if (super.getContext() == null && !usesContextFix) {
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
    // Inflated views receive a Hilt-aware context, so they can reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    // Both onAttach overloads may run on one attach, and this flag keeps injection to a single
    // pass.
    if (!injected) {
      injected = true;
      ((ErrorFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(UnsafeCasts.<ErrorFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // An existing wrapper must belong to the same activity. Re-attaching a retained fragment to a
    // new activity fails this check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
