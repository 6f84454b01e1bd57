/*
 * Concrete binding for the loading-button layout, which has no id'd views and no variables, so the
 * constructor only tags the root and requests the one initial pass. mDirtyFlags starts at -1, is 1
 * after invalidateAll and 0 once executeBindings runs; hasPendingBindings is true until then.
 */
package com.lorrania.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout binds no views and declares no variables, so there is nothing to execute.
 */
public class LayoutLoadingButtonCustomViewBindingImpl extends LayoutLoadingButtonCustomViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public LayoutLoadingButtonCustomViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id table, mapBindings needs a single slot, for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutLoadingButtonCustomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Clearing the root's own tag and then calling setRootTag ties the root view to this
        // binding.
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
