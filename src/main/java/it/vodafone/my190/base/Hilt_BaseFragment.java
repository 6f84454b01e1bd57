/*
 * Hilt layer under BaseFragment. It lazily creates one component manager, wraps the fragment's
 * context and layout inflater so they resolve Hilt dependencies, and routes default view-model
 * creation through Hilt's factories. On attach, both onAttach overloads set up the context wrapper
 * and then inject, and the injected flag keeps injection to once.
 */
package it.vodafone.my190.base;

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

abstract class Hilt_BaseFragment extends BaseFragmentAbs implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean contextFixed;
    private boolean injected = false;
    private ContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, the base context is null and contextFixed is false, so null is returned.
        // After detach, the wrapper built at attach is still returned if initContext set
        // contextFixed.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        } else {
            this.initContext();
            return this.contextWrapper;
        }
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            // Created on the first attach and kept afterward, together with the flag read from the
            // same context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile field lets later calls skip the lock, and the second null check inside it stops
     * two threads from both creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lockObject = this.lock;
            synchronized (lockObject) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment, so they can reach its Hilt
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    protected void inject() {
        // The flag is set before injecting, so a second onAttach call does nothing.
        if (!this.injected) {
            this.injected = true;
            ((BaseFragment_GeneratedInjector) this.generatedComponent()).injectBaseFragment((BaseFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A later attach to a different activity than the one the wrapper was built for fails this
        // check; the first attach, with no wrapper yet, passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
}
