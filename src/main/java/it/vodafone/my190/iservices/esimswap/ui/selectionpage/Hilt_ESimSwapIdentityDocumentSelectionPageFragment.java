/*
 * Base class that the identity-document selection fragment extends to take part in Hilt injection.
 * On attach, it wraps the host context in a component-aware ContextWrapper and then injects the
 * fragment once through its component. getContext and the layout inflater hand out that wrapper
 * instead of the raw context. As a result, lookups made from the fragment or from the views it
 * inflates reach the fragment component.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage;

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

public abstract class Hilt_ESimSwapIdentityDocumentSelectionPageFragment extends BaseFragment {
  /**
   * This will be non-{@code null} when the component manager has been initialized.
   */
  private ContextWrapper componentContext;

  private boolean contextFixApplied;

  /**
   * Set before the inject call, so if both onAttach overloads run for one attach, the fragment is
   * still injected only once.
   */
  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component-wrapped context, or {@code null} while detached unless the
   * context fix is enabled.
   */
  @Override
  public Context getContext() {
    // The flag holds the result of isFragmentGetContextFixDisabled taken at first attach. When it
    // is false, a detached fragment reports null. When it is true, the wrapper cached earlier is
    // returned even after detach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ESimSwapIdentityDocumentSelectionPageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder)
                  UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ESimSwapIdentityDocumentSelectionPageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity){
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
