/*
 * Does the same Hilt wiring for OtpFragment on top of OTPFragmentAbstract. It keeps its own
 * wrapped context and injected flag, separate from any in superclasses. On attach it builds the
 * wrapper once and then hands OtpFragment to OtpFragment_GeneratedInjector. Its getContext and
 * layout inflater expose wrapped contexts, so component lookups resolve at this level.
 */
package it.vodafone.my190.presentation.otp;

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

abstract class Hilt_OtpFragment extends OTPFragmentAbstract {
  /**
   * Stays null until the first attach; once set, it is reused and kept for the life of the
   * instance.
   */
  private ContextWrapper componentContext;

  /**
   * Makes repeated onAttach calls inject OtpFragment only once.
   */
  private boolean injected = false;
  private boolean disableGetContextFix;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while super has no context, unless the setting read from the first attached
    // context disables that check.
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
    // Initialising the context before injecting means the component can be found from a ready
    // wrapper.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OtpFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OtpFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper bound to a different activity means the fragment instance was kept across hosts,
    // and Hilt rejects that with an exception.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
