/*
 * Abstract binding for the dashboard stories strip. It holds the stories RecyclerView and a
 * StoriesUiState, and declares setState for a subclass to implement. Its static inflate methods
 * build the layout. Both overloads end in ViewDataBinding.inflateInternal with the
 * layout_dashboard_stories resource and cast the binding it returns.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.dashboardlocal.ui.model.StoriesUiState;

public abstract class LayoutDashboardStoriesBinding extends ViewDataBinding {
    public final RecyclerView storiesList;

    /**
     * Written through setState and read by the subclass on each bind pass.
     */
    protected StoriesUiState mState;

    protected LayoutDashboardStoriesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView storiesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storiesList = storiesList;
    }

    public abstract void setState(StoriesUiState state);

    /**
     * Calls the four-argument overload with the component returned by DataBindingUtil.getDefaultComponent().
     */
    public static LayoutDashboardStoriesBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDashboardStoriesBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return (LayoutDashboardStoriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dashboard_stories, root, attachToRoot, component);
    }
}
