/*
 * Injects an OtherServicesFragment through Hilt's fragment component when it attaches, overriding
 * BaseFragment's inject hook. Either onAttach overload builds the context wrapper once and calls
 * inject, which runs injectFragment at most once per instance. Unlike the LocalIServiceFragment
 * counterpart, it holds no component manager. inject reaches the component by casting the instance
 * to GeneratedComponentManagerHolder, so the runtime object must implement that interface.
 * getContext and onGetLayoutInflater return wrapped contexts, so lookups and inflated views reach
 * the component.
 */
package it.vodafone.my190.iservices.otherservices;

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

public abstract class Hilt_OtherServicesFragment extends BaseFragment {
  private ContextWrapper contextWrapper;
  private boolean needsContextFix;
  private boolean injected = false;

  private void initContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public Context getContext() {
    // Null when detached and the flag is false; otherwise the cached or newly built wrapper.
    if (super.getContext() == null && !this.needsContextFix) {
      return null;
    } else {
      this.initContext();
      return this.contextWrapper;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initContext();
    this.inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  protected void inject() {
    if (!this.injected) {
      // Set before injecting, because both onAttach overloads reach here during one attach.
      this.injected = true;
      ((OtherServicesFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((OtherServicesFragment)UnsafeCasts.unsafeCast(this));
    }

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.contextWrapper;
    // Rejects reattachment to an activity other than the one the saved wrapper belongs to. The
    // first attach passes because no wrapper exists yet.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initContext();
    this.inject();
  }
}
