/*
 * Hooks ESimSwapJunctionPageFragment into Hilt as a BaseFragment subclass. On either onAttach
 * overload, initContext builds a context wrapper bound to this fragment once, and inject then asks
 * the fragment component to fill the fragment's fields. getContext and onGetLayoutInflater expose
 * wrappers of this kind, so inflated views resolve against the fragment component. The injected
 * flag limits injection to one run per instance.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage;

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

public abstract class Hilt_ESimSwapJunctionPageFragment extends BaseFragment {
  private ContextWrapper componentManager;

  private boolean disableGetContextFix;

  private boolean injected;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentManager;
    // Guards against the fragment being reattached to a different activity while an old wrapper is
    // still held.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is detached, and the wrapper is then withheld unless
    // isFragmentGetContextFixDisabled reported true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater's own context anew rather than reusing componentManager.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ESimSwapJunctionPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ESimSwapJunctionPageFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
