/*
 * Hilt base class for MFANumberSelectionFragment. It owns a lazily created
 * FragmentComponentManager and wraps the host context, so code that reads getContext() or inflates
 * views sees the fragment's component. On attach it builds the context wrapper, then
 * injectInternal casts the generated component to MFANumberSelectionFragment_GeneratedInjector and
 * injects the concrete subclass. getDefaultViewModelProviderFactory sends ViewModel creation
 * through Hilt's fragment factory, which wraps the default one.
 */
package it.vodafone.my190.multifactorauth.ui.numberselection;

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

public abstract class Hilt_MFANumberSelectionFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Set from FragmentGetContextFix at the same time componentContext is first built. When it is
   * true, getContext keeps returning the wrapper even after the superclass context becomes null.
   */
  private boolean contextFixApplied;

  /**
   * Volatile so that the unlocked first check in componentManager() sees a fully built manager;
   * the locked second check stops two threads from each creating one.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MFANumberSelectionFragment() {
  }

  private void initComponentContext() {
    // Builds the wrapper at most once; later calls leave both fields unchanged.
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
    // Example: after detach, super.getContext() is null. With the flag false this returns null;
    // with it true, it returns the wrapper built at the earlier attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Both attach overloads call injectInternal. The injected flag makes only the first call
    // inject, so one attach that runs both still injects once.
    injectInternal();
  }

  /**
   * Fails when the fragment is attached again to a different activity, as happens with retained fragments.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // componentContext is still null on the first attach, so the check passes. Any later attach
    // must resolve to the same activity that the existing wrapper holds.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectInternal();
  }

  protected void injectInternal() {
    if (!injected) {
      injected = true;
      ((MFANumberSelectionFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
