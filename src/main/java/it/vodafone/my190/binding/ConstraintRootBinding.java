package it.vodafone.my190.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class ConstraintRootBinding extends BaseConstraintBinding {


    private static final ViewDataBinding.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set so the first pass counts as dirty. 0x1 is the only flag g() ever
     * sets.
     */
    private long mDirtyFlags = -1L;

    public ConstraintRootBinding(android.databinding.e bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ConstraintRootBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, and the empty switch in a(int, Object, int) never reports
        // a change.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        a(root);
        g();
    }

    @Override
    public void g() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        j();
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable)  {
        // Returns true for every variable id and value without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void f() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // f() only clears the flags, because this layout has no values to apply.
            mDirtyFlags = 0;
        }
    }


}
