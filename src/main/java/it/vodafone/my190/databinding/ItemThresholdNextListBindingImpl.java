/*
 * Binds a layout whose root is an ExpandableCounterView and that has no variables, so binding work
 * reduces to clearing the dirty flag. The constructor maps the single root view, clears its tag
 * and calls invalidateAll, which raises the flag and requests a rebind. executeBindings then
 * resets the flag to zero, and hasPendingBindings turns false.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.customview.ExpandableCounterView;

public class ItemThresholdNextListBindingImpl extends ItemThresholdNextListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemThresholdNextListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has one slot, which holds the root view found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemThresholdNextListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ExpandableCounterView) bindings[0]
                );
        this.expandableCounter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; it just marks a pending pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This returns true for every id without storing anything, since the binding declares no
        // variable to hold a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the view; resetting the flag under the lock is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
