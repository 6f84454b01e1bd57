/*
 * Binds a SettingsViewModel to the fragment_settings layout, passing its settings items to the
 * RecyclerView through SettingsBindingAdapters. Bit 0x1 marks a new view model and 0x2 a full
 * invalidation. executeBindings takes and clears the flags under the lock and re-reads the item
 * list when either bit is set. No LiveData is observed, so only setViewModel or invalidateAll
 * trigger a rebind.
 */
package com.lorrania.mva10.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.settings.ui.settings.SettingsBindingAdapters;
import com.lorrania.mva10.framework.settings.ui.settings.SettingsViewModel;

import java.util.ArrayList;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: the two views are found by binding tag and no layout is included.
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two tagged views: index 0 is the root LinearLayout and index 1 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation bit, tested together with the view-model bit by mask 0x3.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        // Setting bit 0x1 makes the next pass re-read the item list from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        ArrayList viewModelSettingsItems = null;
        SettingsViewModel viewModel = mViewModel;

        // The list is read once per pass and not observed; changing it inside the model shows only
        // after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        viewModelSettingsItems = viewModel.getSettingsItems();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the list is null and is still handed to the adapter.
            SettingsBindingAdapters.setSettingsItems(this.recyclerView, viewModelSettingsItems);
        }
    }
}
