/*
 * Connects MFAInsertManuallyFragment to Hilt's fragment component. A FragmentComponentManager is
 * built lazily under a lock and supplies the component, which is cast to
 * MFAInsertManuallyFragment_GeneratedInjector to inject the fragment. Either onAttach overload
 * wraps the host context in a component-aware ContextWrapper and then injects. getContext and
 * onGetLayoutInflater hand out that wrapper, so lookups from the fragment and from its inflated
 * views reach the component.
 */
package it.vodafone.my190.multifactorauth.ui.insertmanually;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MFAInsertManuallyFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the host context on the first attach and never reset, which ties this instance to
   * that first activity.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully published manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * Holds what FragmentGetContextFix.isFragmentGetContextFixDisabled returned at the first wrap.
   * It stays false until then, so getContext returns null before any attach.
   */
  private boolean contextFixApplied;

  Hilt_MFAInsertManuallyFragment() {
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    // Once the flag is true, a detached fragment whose host context is null still gets the wrapper
    // built earlier.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // Created lazily once, guarded by the lock.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so super.getContext() is already the host context when the wrapper
    // is made.
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so the second onAttach overload or a later reattach does nothing,
      // and a failed injection is not retried.
      injected = true;
      ((MFAInsertManuallyFragment_GeneratedInjector) generatedComponent()).inject((MFAInsertManuallyFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails with the message below when a fragment already wrapped for one activity is attached to
    // a different one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }
}
