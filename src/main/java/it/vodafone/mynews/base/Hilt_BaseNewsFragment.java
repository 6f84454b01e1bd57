/*
 * Gives the base news fragment a cached context wrapper, a lazily created
 * FragmentComponentManager, and a one-time injection on attach. Attaching builds the wrapper first
 * and then injects through generatedComponent(), which creates the manager on first use. It
 * supplies default ViewModel factories through DefaultViewModelFactories, and it clones layout
 * inflaters around a fragment-bound wrapper.
 */
package it.vodafone.mynews.base;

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

/**
 * Owns the component manager that generatedComponent() exposes. Subclasses reach the fragment component only
 * through it.
 */
public abstract class Hilt_BaseNewsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first init and never reset.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds the result of isFragmentGetContextFixDisabled(), read once when the wrapper is built.
   */
  private boolean contextFixApplied;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set before injecting, so injection runs at most once per instance.
   */
  private boolean injected = false;

  Hilt_BaseNewsFragment() {
  }

  private void initComponentManager() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context, this returns null only when the stored flag is false; otherwise it
    // returns the cached wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentManager();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate, so ViewModels can still be created through
    // it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field plus the lock ensure only one manager is created,
    // even if generatedComponent() is called from several threads.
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
   * componentManager() calls this at most once per instance, so a subclass override supplies that
   * one manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    // The framework's onAttach(Context) also calls onAttach(Activity) when the host is an
    // activity, so these calls may find init and injection already done.
    super.onAttach(context);
    initComponentManager();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see a context wrapped around this fragment.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The cast requires the component to implement BaseNewsFragment_GeneratedInjector and this
      // object to be a BaseNewsFragment.
      injected = true;
      ((BaseNewsFragment_GeneratedInjector) generatedComponent()).injectBaseNewsFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching to a different activity than the cached wrapper's fails this check; the first
    // attach passes with a null wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager();
    injectIfNecessary();
  }
}
