package it.vodafone.my190.multifactorauth.ui.otp;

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

import it.vodafone.my190.otp.view.AbstractOtpFragment;

/**
 * Keeps no component manager of its own. injectIfNecessary casts this to
 * GeneratedComponentManagerHolder, so the superclass chain must implement that interface or the
 * cast throws.
 */
public abstract class Hilt_MFAOtpFragment extends AbstractOtpFragment {
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  private boolean injected = false;

  private void initContextWrapper() {
    // Only the first call builds the wrapper. Later calls keep it, and getContext relies on this.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.b(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.c(layoutInflater, this));
  }

  /**
   * Fails when the fragment is attached again to a different activity, as happens with retained fragments.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is read before initContextWrapper runs, so a first attach with no wrapper yet always
    // passes the check.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.d(wrappedActivity == null || FragmentComponentManager.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNecessary();
  }

  /**
   * The flag is set before injecting, so a later call from the other onAttach overload does
   * nothing.
   */
  @Override
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((MFAOtpFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.a(this)).J()).inject(UnsafeCasts.a(this));
    }
  }
}
