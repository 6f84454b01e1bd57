/*
 * Wraps the single draggable custom view found among the layout's root views and binds no data. A
 * pass only clears the one dirty bit, and setVariable stores nothing.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewTobiDraggableContainerBindingImpl extends ViewTobiDraggableContainerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;


    public ViewTobiDraggableContainerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, View[] _roots) {
        // The roots are scanned into a single slot that holds the draggable view.
        this(bindingComponent, _roots, mapBindings(bindingComponent, _roots, 1, sIncludes, sViewsWithIds));
    }

    private ViewTobiDraggableContainerBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] objects) {
        // views[0] becomes the binding root, and slot 0 is cast to TobiDraggableCustomView.
        super(bindingComponent, views[0], 0
                , (com.lorrania.mva10.framework.mva12.tobi.TobiDraggableCustomView) objects[0]
        );

        this.draggableView.setTag(null);
        // Tags every root view so each one resolves to this binding.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Clearing the flag is the whole pass; after it hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
