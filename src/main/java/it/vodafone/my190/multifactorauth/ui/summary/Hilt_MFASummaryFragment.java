/*
 * Backs the summary fragment by owning its dependency component manager, wrapping its context and
 * inflater around that component, and injecting its members on attach. Unlike a fragment that
 * reaches its component through a cast, it implements GeneratedComponentManagerHolder itself and
 * creates the manager lazily. Each onAttach overload calls the superclass, then initContext, then
 * injectMembers, guarded by the injected flag. It also replaces the default view model factory so
 * view models can be created through the component.
 */
package it.vodafone.my190.multifactorauth.ui.summary;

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

public abstract class Hilt_MFASummaryFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean hasContextFix;

  /**
   * Volatile so a thread that sees a non-null value in the unlocked check also sees a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Lock used only while creating the component manager.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_MFASummaryFragment() {
    super();
  }

  /**
   * Runs once; later calls keep the first wrapper and the first flag value.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager, so the first call here also creates the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The flag is only set in initContext, so it is true only once a wrapper exists; then a
    // detached fragment returns that wrapper instead of null.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory so view models can be built from the component, with
    // the superclass factory passed in as the base.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked: the unlocked read avoids locking after creation, and the second check under
   * the lock stops two threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }


  /**
   * Protected so a subclass can supply its own manager; it is called at most once, from
   * componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned inflater resolves inflated views through the component-backed context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  protected void injectMembers() {
    if (!injected) {
      // Flag is set before injecting so a repeated attach does not inject again.
      injected = true;
      ((MFASummaryFragment_GeneratedInjector) generatedComponent()).injectMFASummaryFragment((MFASummaryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on first attach or reattach to the same activity; a different activity fails rather
    // than keeping a wrapper tied to the old one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectMembers();
  }
}
