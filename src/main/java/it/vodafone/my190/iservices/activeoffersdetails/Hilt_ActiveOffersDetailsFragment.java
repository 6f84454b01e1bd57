/*
 * Hilt layer between BaseFragment and ActiveOffersDetailsFragment that wraps the host context in a
 * fragment-component context and injects the fragment on attach. Both onAttach overloads run
 * initContext first and then inject. The shared injected flag stops the second call from injecting
 * again. getContext and onGetLayoutInflater hand out the wrapper instead of the raw host context.
 */
package it.vodafone.my190.iservices.activeoffersdetails;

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

public abstract class Hilt_ActiveOffersDetailsFragment extends BaseFragment {
    /**
     * Built lazily by initContext and kept for the life of the instance; once set it is not
     * rebuilt, even if a later attach brings another context.
     */
    private ContextWrapper componentContext;
    private boolean contextFixApplied;
    private boolean injected = false;
    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Holds the result of isFragmentGetContextFixDisabled for the first context seen;
            // getContext reads it to decide whether a detached fragment returns null.
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public Context getContext() {
        // With no host context and the flag false, null is returned instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        } else {
            initContext();
            return this.componentContext;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see the fragment-component wrapper as their context
        // instead of the plain host context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ActiveOffersDetailsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).
            injectActiveOffersDetailsFragment((ActiveOffersDetailsFragment) UnsafeCasts.unsafeCast(this));
        }

    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initContext();
        inject();
    }
}
