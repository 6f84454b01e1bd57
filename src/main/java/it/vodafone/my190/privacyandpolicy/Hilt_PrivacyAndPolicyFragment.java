/*
 * Hilt base for the privacy fragment. It wraps the host context in a component context wrapper and
 * serves that wrapper from getContext and from the layout inflater. It injects the fragment's
 * dependencies when the fragment is attached. Both onAttach overloads call initContext and then
 * inject, and the injected flag turns every later call into a no-op.
 */
package it.vodafone.my190.privacyandpolicy;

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

import it.vodafone.my190.base.BaseExpandableListFragment;

abstract class Hilt_PrivacyAndPolicyFragment extends BaseExpandableListFragment {
  private ContextWrapper componentContext;

  private boolean injectedContextFixed;

  private boolean injected = false;

  /**
   * Builds the wrapper only once. It also records whether the getContext fix is disabled for this
   * base context.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(
          super.getContext(), this);
      injectedContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(
          super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fragment has no base context, returns null, unless an earlier attach found the fix
    // disabled. In that case the wrapper built then is returned.
    if (super.getContext() == null && !injectedContextFixed) {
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
    // Guards against a second injection, since both onAttach overloads call this method.
    if (!injected) {
      injected = true;
      ((PrivacyAndPolicyFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((PrivacyAndPolicyFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails if the fragment is attached to a different activity while it still holds a wrapper
    // from the first one.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
