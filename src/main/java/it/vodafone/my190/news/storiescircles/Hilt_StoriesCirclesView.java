/*
 * Base view that gives StoriesCirclesView its Hilt view component and injects it as soon as it is
 * constructed. The constructor calls inject(), which gets the generated component through
 * componentManager() and casts it to the generated injector interface. The injected flag makes any
 * later call to inject() do nothing.
 */
package it.vodafone.my190.news.storiescircles;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import it.vodafone.common.BindingModel;
import it.vodafone.common.BindingView;

public abstract class Hilt_StoriesCirclesView<B extends ViewDataBinding, BM extends BindingModel> extends BindingView<B, BM> implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    Hilt_StoriesCirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ViewComponentManager componentManager() {
        // The manager is created on first use and then reused, so generatedComponent() always
        // answers from one manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * Overridable, so a subclass can supply a different manager before the first injection.
     */
    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((StoriesCirclesView_GeneratedInjector) generatedComponent()).injectStoriesCirclesView(((StoriesCirclesView) UnsafeCasts.unsafeCast(this)));
        }
    }
}
