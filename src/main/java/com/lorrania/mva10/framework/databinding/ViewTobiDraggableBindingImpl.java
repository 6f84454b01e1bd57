/*
 * Maps the views of a layout with several root views into the base class fields and binds no data.
 * executeBindings only clears the dirty flag, onFieldChange reports nothing observed, and
 * setVariable stores nothing. Its role is to hand the inflated views to callers through the base
 * class fields.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewTobiDraggableBindingImpl extends ViewTobiDraggableBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots because the layout has more than one top-level view; all of them are
     * scanned into six slots.
     */
    public ViewTobiDraggableBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, View[] _roots) {
        this(bindingComponent, _roots, mapBindings(bindingComponent, _roots, 6, sIncludes, sViewsWithIds));
    }

    private ViewTobiDraggableBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] objects) {
        // views[0] becomes the binding root. The Flow sits in slot 0 and the TobiView in slot 1.
        super(bindingComponent, views[0], 0
                , (androidx.appcompat.widget.AppCompatImageView) objects[4]
                , (androidx.constraintlayout.widget.Group) objects[5]
                , (com.lorrania.foundation.ui.notificationbadge.NotificationBadgeCustomView) objects[2]
                , (androidx.constraintlayout.helper.widget.Flow) objects[0]
                , (com.lorrania.foundation.ui.tobi.TobiView) objects[1]
                , (android.widget.TextView) objects[3]
        );

        this.iconView.setTag(null);
        this.groupView.setTag(null);
        this.badgeView.setTag(null);
        this.flowView.setTag(null);
        this.tobiView.setTag(null);
        this.labelView.setTag(null);
        // Tags every root view, so each one resolves to this binding.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one dirty bit; it only makes hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the flag, so after the first pass hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
