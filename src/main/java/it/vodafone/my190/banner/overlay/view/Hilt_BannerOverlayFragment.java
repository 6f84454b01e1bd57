/*
 * Base fragment that connects BannerOverlayFragment to Hilt. Attaching builds a single
 * component-aware ContextWrapper around the host context and then runs a one-time injection
 * through BannerOverlayFragment_GeneratedInjector. Both getContext and the cloned layout inflater
 * hand out that wrapper, so lookups made through them reach fragment-scoped bindings.
 */
package it.vodafone.my190.banner.overlay.view;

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

public abstract class Hilt_BannerOverlayFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean hasFragmentGetContextFix;

  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      // Thanks to the null check, only the first host context is wrapped; later attaches keep the
      // existing wrapper and flag.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no host context, unless the flag captured in initContext
    // is true; then the earlier wrapper is still returned.
    if (super.getContext() == null && !hasFragmentGetContextFix) {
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
      // Set before injecting, so the call from the second onAttach overload becomes a no-op.
      injected = true;
      ((BannerOverlayFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((BannerOverlayFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity than the one behind the existing wrapper fails here
    // instead of leaving a stale wrapper in use.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
