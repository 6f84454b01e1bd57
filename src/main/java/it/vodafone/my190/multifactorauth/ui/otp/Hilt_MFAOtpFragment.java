/*
 * Hilt layer under MFAOtpFragment that extends AbstractOtpFragment. It wraps the host context so
 * getContext() and inflated views carry the fragment component, and it injects the fragment once
 * when it attaches. inject reaches the component through the GeneratedComponentManagerHolder cast,
 * then through MFAOtpFragment_GeneratedInjector.
 */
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
 * Keeps no component manager of its own. inject() casts this to
 * GeneratedComponentManagerHolder, so the superclass chain must implement that interface or the
 * cast throws.
 */
public abstract class Hilt_MFAOtpFragment extends AbstractOtpFragment {
  private ContextWrapper componentContext;

  /**
   * Set when the wrapper is first built. When true, getContext returns that earlier wrapper even
   * after the superclass context becomes null.
   */
  private boolean contextFixApplied;

  private boolean injected = false;

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Both onAttach overloads reach inject(), and the injected flag makes only the first call
    // inject the subclass.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Fails when the fragment is attached again to a different activity, as happens with retained fragments.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // componentContext is null before the first attach, so only a re-attach is checked against the
    // activity found inside the wrapper.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  /**
   * Overrides the superclass's protected hook. Because injected is set before the call, a second
   * call does nothing even if the first injection threw.
   */
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MFAOtpFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
