/*
 * Base class for ESimOtpFragment that wires it into Hilt when it attaches. Both onAttach overloads
 * create a context wrapper tied to this fragment once, then trigger injection, and the injected
 * flag limits injection to one run per instance. getContext and onGetLayoutInflater hand out
 * wrappers of this kind, so views and lookups resolve against the fragment component.
 * componentManager is shared state that getContext also creates lazily if it is still missing.
 */
package it.vodafone.my190.iservices.esimswap.ui;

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

public abstract class Hilt_ESimOtpFragment extends AbstractOtpFragment {
  private ContextWrapper componentManager;

  private boolean disableGetContextFix;

  private boolean injected;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentManager;
    // Fails if a wrapper already exists for a different activity, because the fragment's component
    // would then point at a stale activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While the fragment is detached the base context is null, and unless the fix flag is
    // disabled, null is returned instead of the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting so that a second onAttach call, or both overloads firing,
      // does not inject twice.
      injected = true;
      ((ESimOtpFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ESimOtpFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
