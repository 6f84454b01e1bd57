/*
 * Binds a layout with a constraint-layout root and one recycler view to a preferences view model,
 * but pushes no data into the views. The constructor maps the hierarchy into a two-slot array and
 * passes slot 1 to the base class as the recycler. It then clears the root's tag and marks the
 * binding dirty, which schedules the first pass. setViewModel only stores the reference, and
 * executeBindings only clears the dirty flags, so the model never reaches the views here.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;

public class FragmentPreferencesBindingImpl extends FragmentPreferencesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler is found by its id and placed in binding slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.preferencesRecycler, 1);
    }
    /**
     * Starts at -1 (every bit set), so hasPendingBindings already reports true before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;
    public FragmentPreferencesBindingImpl(DataBindingComponent deps, View root) {
        this(deps, root, ViewDataBinding.mapBindings(deps, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPreferencesBindingImpl(DataBindingComponent deps, View root, Object[] bindings) {
        super(deps, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so one pending change is enough to report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Only variable id 60 is accepted; any other id returns false, so the caller knows the
        // variable was not handled.
        if (60 == variableId) {
            setViewModel((it.vodafone.my190.preferences.PreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(it.vodafone.my190.preferences.PreferencesViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
