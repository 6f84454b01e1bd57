/*
 * Hilt base class that sits between ContentIdDialogFragment and the base dialog and connects the
 * fragment to the Hilt fragment component. On attach it wraps the host context and injects the
 * subclass's fields once. getContext and the layout inflater then return Hilt-aware wrappers, so
 * lookups resolve through the component. The component manager is created lazily, and both
 * injection and generatedComponent use it.
 */
package it.vodafone.my190.presentation.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ContentIdDialogFragment extends VodafoneDialog
    implements GeneratedComponentManagerHolder {
  /**
   * Created on the first initContext call and kept afterwards, so later attaches reuse the first
   * wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with the wrapper. When it is false, getContext reports null while the
   * fragment has no host context.
   */
  private boolean getContextFixDisabled;

  /**
   * Lazy init with a double check: volatile makes the published manager visible to other threads,
   * and the lock makes sure only one is created.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectFragment, so this flag keeps the fields from being injected
   * twice.
   */
  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the fragment has no host and the fix is enabled, this returns null as a plain fragment
    // would, instead of the kept wrapper.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated by this fragment reach the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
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

  protected void injectFragment() {
    if (!injected) {
      // Set before injecting, so a repeated attach skips this block.
      injected = true;
      ((ContentIdDialogFragment_GeneratedInjector) generatedComponent()).injectContentIdDialogFragment(
          (ContentIdDialogFragment) UnsafeCasts.<ContentIdDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity fails here, because the kept wrapper and component
    // belong to the first host.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, 
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }
}
