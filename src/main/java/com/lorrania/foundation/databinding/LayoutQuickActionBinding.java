/*
 * Base binding for the quick-action layout's ten id'd views: the bell and close icons, the header
 * with its back arrow, title containers and header button, and the content container. The
 * protected constructor sets each view once, and the generated subclass calls it with the views it
 * finds. Both inflate overloads end in ViewDataBinding.inflateInternal, the short one passing the
 * default binding component.
 */
package com.lorrania.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.R;

/**
 * Base binding for R.layout.layout_quick_action. The layout declares no variables:
 * QuickActionDialog fills and shows the views itself.
 */
public abstract class LayoutQuickActionBinding extends ViewDataBinding {

    /**
     * Each field below holds the view with the matching id, set once when the binding is built;
     * none is rebound later, since the layout has no variables.
     */
    public final ImageView quickActionBell;

    public final LinearLayout quickActionMainView;

    public final LinearLayout quickActionHeader;

    public final ImageView quickActionBackArrow;

    public final FrameLayout defaultTitleLayout;

    public final TextView quickActionMainTitle;

    public final FrameLayout customTitleLayoutContainer;

    public final TextView quickActionHeaderBtn;

    public final ImageView quickActionCloseIcon;

    public final LinearLayout quickActionContainer;

    /**
     * The order of these parameters fixes the order in which the subclass must pass its slots;
     * several share a type, so swapping two of them would still compile but bind the wrong view.
     */
    protected LayoutQuickActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView quickActionBell,
        LinearLayout quickActionMainView,
        LinearLayout quickActionHeader,
        ImageView quickActionBackArrow,
        FrameLayout defaultTitleLayout,
        TextView quickActionMainTitle,
        FrameLayout customTitleLayoutContainer,
        TextView quickActionHeaderBtn,
        ImageView quickActionCloseIcon,
        LinearLayout quickActionContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quickActionBell = quickActionBell;
        this.quickActionMainView = quickActionMainView;
        this.quickActionHeader = quickActionHeader;
        this.quickActionBackArrow = quickActionBackArrow;
        this.defaultTitleLayout = defaultTitleLayout;
        this.quickActionMainTitle = quickActionMainTitle;
        this.customTitleLayoutContainer = customTitleLayoutContainer;
        this.quickActionHeaderBtn = quickActionHeaderBtn;
        this.quickActionCloseIcon = quickActionCloseIcon;
        this.quickActionContainer = quickActionContainer;
    }

    public static LayoutQuickActionBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of inflateInternal is cast, so this only works for a layout whose binding class
     * is this type.
     */
    public static LayoutQuickActionBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (LayoutQuickActionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_quick_action, root, attachToRoot, component);
    }
}
