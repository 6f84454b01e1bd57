/*
 * Connects a BaseFragment subclass to Hilt's fragment component. When the fragment attaches, it
 * wraps the host context once, keeps that wrapper, and injects members into OTPFragmentAbstract
 * once. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated
 * views resolve through the fragment's component. Both onAttach overloads share the cached wrapper
 * and the injected flag, and initContext must run before getContext returns anything after attach.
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

import it.vodafone.my190.base.BaseFragment;

public abstract class Hilt_OTPFragmentAbstract extends BaseFragment {
  /**
   * Created once by initContext and never replaced, so every later getContext call returns this
   * same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Both onAttach overloads call inject, and this flag stops the component's inject call from
   * running twice.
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
    // The flag is false by default, so before attach this returns null. If the flag read at attach
    // is set, the cached wrapper is still returned after super's context becomes null.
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a component-aware wrapper, so views it inflates can reach the
    // fragment's bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OTPFragmentAbstract_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OTPFragmentAbstract) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws if an earlier wrapper belongs to a different activity, meaning this same instance was
    // attached to a second host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
