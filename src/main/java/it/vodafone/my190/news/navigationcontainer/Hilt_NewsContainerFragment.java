/*
 * Gives NewsContainerFragment a Context wrapped by FragmentComponentManager and injects its
 * dependencies once when the fragment attaches. Both onAttach overloads run initContext and then
 * inject, so the wrapper exists before the component is looked up. getContext and
 * onGetLayoutInflater then hand out that wrapper, so callers and inflated views resolve the
 * fragment's component.
 */
package it.vodafone.my190.news.navigationcontainer;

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

public abstract class Hilt_NewsContainerFragment extends BaseFragment {
  private ContextWrapper componentContext;

  /**
   * Read once in initContext. When true, getContext keeps returning the wrapper even after the
   * host context is gone.
   */
  private boolean contextFixDisabled;

  /**
   * Guards inject, so a second onAttach call through either overload does not inject the fields
   * again.
   */
  private boolean injected40 = false;

  /**
   * Creates the wrapper only once. Later calls keep the first wrapper and the flag that was read
   * alongside it.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context. With it disabled, the old
    // wrapper is still returned after detach.
    if (super.getContext() == null && !contextFixDisabled) {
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
  protected void inject() {
    if (!injected40) {
      injected40 = true;
      ((NewsContainerFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNewsContainerFragment((NewsContainerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper around it, so views inflated by this fragment see the
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails when the fragment attaches to an activity other than the one its existing wrapper was
    // built on, because the wrapper and injected fields would still refer to the old activity.
    Preconditions.checkState(wrappedContext == null ||
    FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
