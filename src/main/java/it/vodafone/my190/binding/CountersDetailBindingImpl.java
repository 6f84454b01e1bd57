/*
 * Holds the counters detail views found by id and stores a view model, but binds no expressions.
 * invalidateAll sets bit 2 and executeBindings only clears the flags, so the dirty bits do nothing
 * beyond what hasPendingBindings reports. The tab layout and pager are located through
 * sViewsWithIds, and the root ConstraintLayout through its binding tag.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.counters.counters_detail.CountersDetailViewModel;
import it.vodafone.my190.presentation.view.NoSwipingPager;

public class CountersDetailBindingImpl extends CountersDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    // holds the last bitmask
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        // Slot 1 is the tab layout and slot 2 the pager. Slot 0 is the root.
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    public CountersDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CountersDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (NoSwipingPager) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no expressions, this bit only makes hasPendingBindings return true until the
            // next pass clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((CountersDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model. Nothing in executeBindings reads it, so no dirty bit or rebind is
     * needed.
     */
    public void setViewModel(CountersDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work done is resetting the flags so that hasPendingBindings returns false
            // again.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
