/*
 * Connects WelcomeFragment to fragment-scoped injection. Both onAttach overloads build a component
 * context wrapper once through initContext() and then call inject(), so the wrapper exists from
 * the first attach onward. getContext() and onGetLayoutInflater() hand out wrappers tied to this
 * fragment instead of the plain host context. componentContext and contextFixEnabled are the state
 * these paths share.
 */
package it.vodafone.my190.welcome.ui;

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

public abstract class Hilt_WelcomeFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean contextFixEnabled;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the activity being attached to.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // Only the first call builds the wrapper, and later attaches reuse it. contextFixEnabled is
    // read from FragmentGetContextFix at that same moment and is not read again afterwards.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While the fragment is detached (super context null), this returns null unless
    // contextFixEnabled is set. In that case it returns the stored wrapper, creating it if needed.
    if (super.getContext() == null && !contextFixEnabled) {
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
    final LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper, so views it inflates get a context tied to this
    // fragment rather than the original inflater's context.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject(), so this flag keeps field injection to a single run
    // per fragment instance.
    if (!injected) {
      injected = true;
      ((WelcomeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((WelcomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;
}
