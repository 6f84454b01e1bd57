/*
 * Base class for ESimSwapSPIDProvidersPageFragment that ties Hilt into the fragment lifecycle. On
 * attach, initContext wraps the host context once in a component-aware ContextWrapper, and
 * inject() then fills the fragment through the fragment component, with a flag so that injection
 * runs once. getContext and onGetLayoutInflater hand out that wrapper rather than the raw context,
 * so lookups and inflated views reach the fragment component.
 */
package it.vodafone.my190.iservices.esimswap.ui.spidproviders;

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

public abstract class Hilt_ESimSwapSPIDProvidersPageFragment extends BaseFragment {
  /**
   * Created once by initContext and then reused; getContext returns it, and onAttach(Activity)
   * checks its activity.
   */
  private ContextWrapper componentManager;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host; getContext reads it
   * when the host context is null.
   */
  private boolean contextFixApplied;

  private boolean injected24 = false;

  private void initContext() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context (before attach or after detach) and the flag false, this returns null;
    // otherwise it goes on to initContext and returns componentManager.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    } else {
      initContext();
      return componentManager;
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first, so super.getContext() is set when initContext wraps it.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper so that views inflated by the fragment see its
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  // Injects the fragment's dependencies only once, through the generated entry point.
  @Override
  protected void inject() {
    // Both onAttach overloads call inject(), and Android can invoke both for one attach; this flag
    // turns the second call into a no-op.
    if (!injected24) {
      injected24 = true;
      ((ESimSwapSPIDProvidersPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).inject((ESimSwapSPIDProvidersPageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentManager;
    // Allows a first attach, or a repeat attach to the same activity; a different activity fails
    // with the message below.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
