/*
 * Base class for InfoSimFragment that connects it to Hilt's fragment component. On attach it wraps
 * the host context in a component-aware ContextWrapper, then injects the fragment through
 * InfoSimFragment_GeneratedInjector. The wrapper is built once and cached in componentContext.
 * getContext() and the layout inflater hand out that wrapper instead of the plain context. The
 * injected flag limits injection to one run, even when both onAttach overloads fire.
 */
package it.vodafone.my190.iservices.infosim;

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

public abstract class Hilt_InfoSimFragment extends BaseFragment {
    /**
     * Cached wrapper around the host context. It is null until the first initContext call, and
     * after that it is never rebuilt.
     */
    private ContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix at the same moment componentContext is created; until then
     * it stays false.
     */
    private boolean disableGetContextFix;

    private boolean injected = false;

    private void initContext() {
        // The wrapper is created only once, so later attaches reuse the first context;
        // onAttach(Activity) checks that the activity still matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached (super context is null) this returns null, as a plain fragment would.
        // Only when the flag was read as disabled does it fall through and return the cached
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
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
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component wrapper means views inflated by this fragment see
        // the component context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a second attach callback skips injection.
            injected = true;
            ((InfoSimFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((InfoSimFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper withBaseContext = componentContext;
        // Fails if componentContext already wraps a different activity, as when a kept instance is
        // reattached to a new activity. On the first attach the check passes because
        // componentContext is still null.
        Preconditions.checkState(withBaseContext == null || FragmentComponentManager.findActivity(withBaseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
