/*
 * Base class that wires Hilt injection into AccountsAndPreferencesFragment: on attach, it wraps
 * the context in a component-aware wrapper and injects the fragment once through
 * AccountsAndPreferencesFragment_GeneratedInjector. getContext() and the layout inflater both hand
 * out wrapped contexts, so callers and inflated views see the fragment's component.
 */
package it.vodafone.my190.accountsandpreferences;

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

public abstract class Hilt_AccountsAndPreferencesFragment extends BaseFragment {
    /**
     * Created on first need and then reused; its null state is what limits initContext() to doing
     * its work once.
     */
    private ContextWrapper componentManager2;

    private boolean contextFixApplied;

    private boolean injected2 = false;

    private void initContext() {
        if (componentManager2 == null) {
            componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attachment, return null unless the flag read in initContext() allows otherwise
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContext();
        return componentManager2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapped context, so views inflated for this fragment resolve
        // against the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call inject(), so this flag stops the members from being
        // injected twice.
        if (!injected2) {
            injected2 = true;
            ((AccountsAndPreferencesFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment(UnsafeCasts.<AccountsAndPreferencesFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager2;
        // Throws if the fragment is attached to a different activity than the one its existing
        // wrapper was built on.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
