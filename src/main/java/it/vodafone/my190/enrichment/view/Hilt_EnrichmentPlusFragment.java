/*
 * Base class that connects EnrichmentPlusFragment to Hilt. On attach it builds, once, a context
 * wrapper tied to this fragment's component, then injects the fragment's fields through
 * EnrichmentPlusFragment_GeneratedInjector. getContext() and the layout inflater both hand out
 * such a wrapper, so reading the fragment's context or inflating its views reaches the fragment
 * component.
 */
package it.vodafone.my190.enrichment.view;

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

public abstract class Hilt_EnrichmentPlusFragment extends AbstractOtpFragment {
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  private boolean injected = false;

  /**
   * Runs only while componentContext is null, so the wrapper and the contextFixApplied flag are
   * fixed at the first call and reused afterwards.
   */
  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and contextFixApplied false this returns null, as for a detached
    // fragment, instead of a wrapper.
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
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call this; the flag, never reset, makes field injection run only
    // once per fragment instance.
    if (!injected) {
      injected = true;
      ((EnrichmentPlusFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity; attaching to a
    // different activity fails the state check.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
