/*
 * Base for ActiveOffersFragment that ties field injection to the fragment lifecycle. Both onAttach
 * overloads wrap the host context in a ContextWrapper from FragmentComponentManager and then call
 * inject, which injects fields once through the ActiveOffersFragment_GeneratedInjector entry
 * point. getContext and onGetLayoutInflater hand out that wrapper, so the fragment's context and
 * the views it inflates see the fragment component.
 */
package it.vodafone.my190.iservices.activeoffers;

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

public abstract class Hilt_ActiveOffersFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean contextFixDisabled;

  private boolean injected = false;

  /**
   * The wrapper is created only the first time; after that componentContext stays fixed, even
   * across a later attach.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and contextFixDisabled is still false, so this
    // returns null; after detach it returns the old wrapper only if the fix flag was read as
    // disabled.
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    // The flag makes injection run once even when both onAttach overloads fire for the same
    // attach.
    if (!injected) {
      injected = true;
      ((ActiveOffersFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ActiveOffersFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A second attach to a different activity fails here, because the cached wrapper still points
    // at the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
