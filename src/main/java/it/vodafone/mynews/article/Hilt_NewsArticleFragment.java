/*
 * Wraps the article fragment's context and injects the fragment once on attach. The first init
 * builds a single ContextWrapper, and getContext() then returns it. Both onAttach overloads run
 * init and then injection through the fragment component, which is reached by casting to
 * GeneratedComponentManagerHolder. Layout inflaters are cloned around a wrapper tied to this
 * fragment.
 */
package it.vodafone.mynews.article;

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

import it.vodafone.mynews.base.BaseNewsFragment;

public abstract class Hilt_NewsArticleFragment extends BaseNewsFragment {

    /**
     * Created on the first init and never reset, so every later getContext() that does not return
     * null gets this same instance.
     */
    private ContextWrapper articleContextWrapper;

    private boolean articleContextFixApplied;

    private boolean articleInjected = false;

    /**
     * Initialize the {@link ContextWrapper} that will be returned by {@code getContext()}.
     */
    private void initArticleComponentManager() {
        if (articleContextWrapper == null) {
            articleContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            articleContextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Override its super implementation to make sure the same {@link ContextWrapper} is used in the
     * current {@code Context} chain.
     */
    @Override
    public Context getContext() {
        // With no host context, null is returned only when the flag read at first init is false;
        // otherwise the cached wrapper is returned.
        if (super.getContext() == null && !articleContextFixApplied) {
            return null;
        }
        initArticleComponentManager();
        return articleContextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // The framework's onAttach(Context) also calls onAttach(Activity) when the host is an
        // activity, so init and injection may already have run; their guards make these calls
        // no-ops then.
        super.onAttach(context);
        initArticleComponentManager();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * Injects the Fragment once.
     */
    @Override
    protected void injectIfNecessary() {
        if (!articleInjected) {
            // The flag is set before injecting, so a nested call cannot inject twice; the casts
            // need this object to be a NewsArticleFragment whose class hierarchy implements
            // GeneratedComponentManagerHolder.
            articleInjected = true;
            ((NewsArticleFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNewsArticleFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.articleContextWrapper;
        // A second attach to a different activity than the cached wrapper's fails this check; the
        // first attach passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initArticleComponentManager();
        injectIfNecessary();
    }
}
