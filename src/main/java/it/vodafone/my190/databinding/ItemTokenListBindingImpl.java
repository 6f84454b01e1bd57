/*
 * Pushes one int into the row's ProgressBar. setProgress stores the value, sets dirty bit 0 and
 * requests a rebind. executeBindings later copies the value into the bar when bit 0 or the
 * full-rebind bit is set. The layout's only view is the root, which is the bar itself.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTokenListBindingImpl extends ItemTokenListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: progress changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ItemTokenListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot only: the root view, which is cast to ProgressBar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemTokenListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[0]);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (51 == variableId) {
            // The (int) cast unboxes the Object, so a null or non-Integer value throws instead of
            // returning false.
            setProgress((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is 0 before any setProgress, and the constructor's full-rebind bit still forces one
        // pass, so the bar first gets 0.
        int progress = this.mProgress;

        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setProgress(progress);
        }
    }
}
