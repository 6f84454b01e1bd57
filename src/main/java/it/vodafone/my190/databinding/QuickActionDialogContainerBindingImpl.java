/*
 * Concrete binding for the quick-action dialog container, which has no variables or bound
 * expressions: it only locates the fragment container and keeps one full-rebind bit, so
 * hasPendingBindings reports true until the first pass has run.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class QuickActionDialogContainerBindingImpl extends QuickActionDialogContainerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public QuickActionDialogContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the fragment container, found through its tag, is slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
    }

    private QuickActionDialogContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[0]
        );
        this.fragmentContainer.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, as this binding declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written; clearing the flag is the whole pass.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
