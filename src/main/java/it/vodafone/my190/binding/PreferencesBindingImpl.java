/*
 * Binding for a layout with a root ConstraintLayout, a recycler and no binding expressions. The
 * dirty-flag methods keep the usual pending/clear contract. executeBindings has nothing to apply
 * and only clears the flags, and setViewModel just keeps the reference for callers.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.impostazioni.PreferencesViewModel;

public class PreferencesBindingImpl extends PreferencesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler is found by id in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.preferencesRecycler, 1);
    }

    // views
    private final ConstraintLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public PreferencesBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2,
                sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("UnusedDeclaration")
    private PreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]    //preferencesRecycler
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x02L;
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
        // Id 23 is the only variable accepted; any other id returns false.
        if (23 == variableId) {
            setViewModel((PreferencesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PreferencesViewModel viewModel) {
        // No bit is marked and no rebind requested, since nothing in this layout reads the view
        // model.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Clearing the flags makes hasPendingBindings report false after the first pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
