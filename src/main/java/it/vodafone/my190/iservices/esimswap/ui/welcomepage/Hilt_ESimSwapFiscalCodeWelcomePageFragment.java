/*
 * Base class that connects ESimSwapFiscalCodeWelcomePageFragment to its dependency component.
 * Either onAttach variant first wraps the host context once in initContext and then runs inject.
 * inject casts this to a component holder and passes the fragment to its entry point. getContext
 * and onGetLayoutInflater both hand out the wrapped context, so views and lookups see the
 * component.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage;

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

public abstract class Hilt_ESimSwapFiscalCodeWelcomePageFragment extends BaseFragment {

  private ContextWrapper componentManagerContext;

  private boolean contextFixApplied;

  private boolean injected = false;

  private void initContext() {
    if (componentManagerContext == null) {
      // The wrapper is created once per fragment instance and later calls keep it. The
      // onAttach(Activity) check compares against this first wrapper.
      componentManagerContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before any attach the flag is still false, so a detached fragment reports null instead of
    // wrapping a null base context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContext();
    return componentManagerContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapped context makes inflated views resolve through the
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  protected void inject() {
    // Inject only once, even when attached through both onAttach variants
    if (!injected) {
      injected = true;
      ((ESimSwapFiscalCodeWelcomePageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ESimSwapFiscalCodeWelcomePageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.componentManagerContext;
    // If the fragment is attached again to a different activity, this fails with the given message
    // before the old wrapper can be reused.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
