/*
 * Attaches Hilt's fragment-level component to the fragment and fills the fragment's injected
 * fields when it attaches. Either onAttach overload builds a ContextWrapper around the host
 * context once and then calls inject. inject asks the lazily created FragmentComponentManager for
 * the component and runs injectFragment at most once per instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views go through the
 * component. ViewModel creation is routed through Hilt's fragment factory. onAttach must run
 * before the wrapper exists, so getContext relies on attach having happened.
 */
package it.vodafone.my190.iservices.main.ui.views;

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

public abstract class Hilt_LocalIServiceFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper and kept afterwards. The Activity onAttach compares its
   * activity with a new one to catch reattachment to a different host.
   */
  private ContextWrapper contextWrapper;
  /**
   * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext keeps
   * returning the wrapper even after super.getContext() has become null.
   */
  private boolean needsContextFix;
  /**
   * volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  Hilt_LocalIServiceFragment() {
  }

  /**
   * Only the first call does any work. Later calls see a non-null wrapper and return, so the flag
   * is read once, at first attach.
   */
  private void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, the result is null. Otherwise the wrapper is
    // ensured and returned, which may be the one cached from an earlier attach.
    if (super.getContext() == null && !this.needsContextFix) {
      return null;
    } else {
      this.initContextWrapper();
      return this.contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The unlocked check skips the lock once the manager exists. The second check, inside the lock,
   * stops two racing threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  /**
   * Overridable hook; called at most once per instance, while holding componentManagerLock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    // super runs first so super.getContext() is set before initContextWrapper reads it.
    super.onAttach(context);
    this.initContextWrapper();
    this.inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper built around the inflater, so views inflated through it resolve
    // against this fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  protected void inject() {
    // The flag is set before injecting. Both onAttach overloads call inject during one attach, and
    // the flag keeps injection to a single run.
    if (!this.injected) {
      this.injected = true;
      ((LocalIServiceFragment_GeneratedInjector)this.generatedComponent()).injectFragment((LocalIServiceFragment)UnsafeCasts.unsafeCast(this));
    }

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.contextWrapper;
    // Passes on the first attach (no wrapper yet) or when the saved wrapper's activity is this
    // same activity. Reattaching to a different activity fails the check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initContextWrapper();
    this.inject();
  }
}
