/*
 * Base for UserInfoFragment that swaps the fragment's context for a component-bound wrapper and
 * runs member injection on attach. Either onAttach overload builds the wrapper through
 * initializeComponentContext, then calls inject(), which reaches the generated injector through
 * the component holder. getContext and onGetLayoutInflater hand out wrappers, so callers and
 * inflated views see the component context. The three fields are set on first attach and never
 * reset here.
 */
package it.vodafone.my190.userInfo.domain;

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

public abstract class Hilt_UserInfoFragment extends BaseFragment {
  private ContextWrapper componentManager;

  private boolean contextFixApplied;

  private boolean injected = false;

  @Override
  public Context getContext() {
    // With no host context, null comes back unless contextFixApplied is already true.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return componentManager;
  }

  private void initializeComponentContext() {
    // Runs once: later calls keep the first wrapper and the first flag value.
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    // Setting the flag before injecting makes a second onAttach, from either overload, skip
    // injection.
    if (!injected) {
      injected = true;
      ((UserInfoFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectUserInfoFragment((UserInfoFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must find the existing wrapper tied to this same activity, or checkState
    // fails.
    boolean attachedToSameActivity = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
    Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
