/*
 * Serves as the base for LoginFragment and adds Hilt field injection and a component-aware
 * Context. Both onAttach overloads first wrap the host context through initContext and then call
 * inject. inject casts this to a component holder and asks its LoginFragment_GeneratedInjector to
 * fill the fragment's fields, at most once per instance. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so lookups and inflated views see the fragment component. The
 * componentContext wrapper is built once and then reused.
 */
package it.vodafone.my190.login;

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

public abstract class Hilt_LoginFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  private boolean injected32 = false;

  /**
   * Does its work only the first time it runs; later calls keep the existing wrapper and the flag
   * read with it.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the base context is null and contextFixApplied is false. Otherwise it
    // returns the wrapper, which can be one created during an earlier attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    } else {
      initContext();
      return componentContext;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflaterToClone = super.onGetLayoutInflater(savedInstanceState);
    return inflaterToClone.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterToClone, this));
  }

  @Override
  protected void inject() {
    if (!injected32) {
      // The flag is set before injecting, so repeated onAttach calls do not inject the fields a
      // second time.
      injected32 = true;
      ((LoginFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((LoginFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper attachedContext = componentContext;
    // A wrapper left from an earlier attach must resolve to this same activity; attaching to a
    // different activity throws.
    Preconditions.checkState(attachedContext == null || FragmentComponentManager.findActivity(attachedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
