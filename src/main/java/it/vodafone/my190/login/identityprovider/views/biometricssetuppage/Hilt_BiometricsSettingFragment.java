/*
 * Base class that links BiometricsSettingFragment to Hilt's fragment component. On either onAttach
 * overload it wraps the host context once, then runs inject(), which casts the component to
 * BiometricsSettingFragment_GeneratedInjector so it fills the fragment's fields. The injected flag
 * limits this to a single run even when both overloads fire. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so lookups and views made through them resolve against the fragment
 * component.
 */
package it.vodafone.my190.login.identityprovider.views.biometricssetuppage;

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

public abstract class Hilt_BiometricsSettingFragment extends BaseFragment {
    private ContextWrapper componentContext;

    /**
     * Read only in getContext, to decide whether a null host context yields null.
     */
    private boolean contextFixEnabled;

    /**
     * Set before the injector is called, so any later onAttach on this instance skips injection.
     */
    private boolean injected = false;

    private void initContext() {
        if (this.componentContext == null) {
            // Built once: later calls keep this first wrapper even if super.getContext() has since
            // changed.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public Context getContext() {
        // Before attach, super.getContext() is null. Unless the flag is set, null is returned
        // instead of a wrapper built around a null context.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        this.initContext();
        return this.componentContext;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // initContext comes first so that getContext() already returns the wrapper while injection
        // runs.
        this.inject();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper tied to this fragment, so views inflated through it
        // see the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BiometricsSettingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((BiometricsSettingFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A non-null wrapper means an earlier attach already ran. The check then throws unless the
        // activity behind that wrapper is the one now attaching.
        Preconditions.checkState((this.componentContext == null) || (FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
}
