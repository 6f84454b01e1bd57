/*
 * Serves as the base of the navigator fragment: it wraps the fragment's context and layout
 * inflater so the fragment-level dependency component can be found through them, and it injects
 * the fragment's members when it attaches. Both onAttach overloads call initComponentManager to
 * build the wrapper once and then injectIfNecessary, whose flag makes later attaches skip
 * injection.
 */
package it.vodafone.mynews.navigator;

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

import it.vodafone.mynews.base.BaseNewsFragment;

public abstract class Hilt_NewsNavigatorFragment extends BaseNewsFragment {
  /**
   * Null until the first attach or getContext call, then reused for the rest of the fragment's
   * life.
   */
  private ContextWrapper componentContext;

  private boolean hasContextFix;

  private boolean injected = false;

  private void initComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the base context is null; null is returned then, unless the stored flag says to
    // keep handing out the cached wrapper.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    initComponentManager();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((NewsNavigatorFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNewsNavigatorFragment(
          (NewsNavigatorFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A second attach is allowed only to the same activity the existing wrapper was built on; a
    // different activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    injectIfNecessary();
  }
}
