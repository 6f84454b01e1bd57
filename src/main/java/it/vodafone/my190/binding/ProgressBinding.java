/*
 * Pushes an int progress value into a single ProgressBar. setProgress, or setVariable with id 24,
 * stores the value, sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2, and
 * executeBindings calls setProgress on the bar whenever either bit is pending. No view is mapped
 * by id only, so the bindings array holds just the bar, in slot 0.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressBinding extends BaseProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ProgressBinding(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 1, sIncludes, sViewsWithIds));
    }
    private ProgressBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
            , (ProgressBar) bindings[0]
        );
        this.progressBar.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressProgress = 0;

        // The value is read outside the lock. A value written after the flags were taken is picked
        // up by the pass that its own setProgress call schedules.
        progressProgress = mProgress;
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setProgress(progressProgress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            // Casting an Object to int unboxes it, so a null variable throws a
            // NullPointerException and a non-Integer variable throws a ClassCastException; neither
            // returns false.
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
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
