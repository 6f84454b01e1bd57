/*
 * Base class that adds Hilt field injection to ScanDocumentFragment on top of BaseFragment.
 * Attaching creates, once, a ContextWrapper bound to the fragment component. inject then looks up
 * ScanDocumentFragment_GeneratedInjector on the component and fills the fragment's fields.
 * getContext and onGetLayoutInflater expose wrapped contexts instead of the raw host context. The
 * componentContext and injected fields keep wrapping and injection to one run per instance.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument;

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

public abstract class Hilt_ScanDocumentFragment extends BaseFragment {
  /**
   * Created lazily by initContext and reused afterwards. It stays null until the fragment has been
   * attached or getContext has run.
   */
  private ContextWrapper componentContext;

  /**
   * Read at the same moment the wrapper is built. It lets getContext return the wrapper even when
   * the base context is null.
   */
  private boolean getContextFixDisabled;

  private void initContext() {
    // The null check turns repeated calls into no-ops, so every caller shares the single wrapper
    // built on the first call.
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach the fragment has no context unless the fix is disabled
    if (super.getContext() == null && !getContextFixDisabled) {
      // Returning null mirrors a detached fragment and avoids building the wrapper from a null
      // base context.
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is prepared before injection. inject's own flag keeps a second attach callback
    // from injecting again.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the framework inflater's clone, so inflated views see the component-aware
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  protected void inject() {
        if (!injected) {
            // Marked before the component call, so the injection cannot run twice on this
            // instance.
            injected = true;
            ((ScanDocumentFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ScanDocumentFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // If a wrapper already exists, its activity must be the one now attaching. Otherwise the
        // state check throws, since the fields injected earlier would still belong to the first
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
