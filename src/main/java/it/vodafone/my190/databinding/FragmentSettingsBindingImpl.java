/*
 * Pushes the settings view model's item list into the recycler through a binding adapter. This
 * happens whenever the model is set or the binding is invalidated. Setting the model raises dirty
 * bit 0x1 and invalidateAll raises 0x2. executeBindings snapshots and clears the flags under the
 * lock before reading the items, and with a null model the adapter receives a null list.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public FragmentSettingsBindingImpl(DataBindingComponent deps, View root) {
        // Two slots come back: index 0 is the root linear layout and index 1 the recycler; no id
        // lookup is used, since sViewsWithIds is null.
        this(deps, root, ViewDataBinding.mapBindings(deps, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent deps, View root, Object[] bindings) {
        super(deps, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsRecycler.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings passes the 0x3 mask and hands the items to the
        // recycler.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (60 == variableId) {
            setViewModel((it.vodafone.my190.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(it.vodafone.my190.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the model change; the next executeBindings picks it up through the
            // 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable 60 changed before the rebind is requested.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a change arriving during the rebind
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList viewModelItems = null;
        it.vodafone.my190.settings.SettingsViewModel viewModel = mViewModel;

        // 0x3 covers both the model-set bit 0x1 and the invalidate bit 0x2; either one forces the
        // items to be re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Also runs when the model is null, in which case the adapter gets a null list.
            com.lorrania.mva10.framework.settings.ui.settings.SettingsBindingAdapters.setSettingsItems(this.settingsRecycler, viewModelItems);
        }
    }
}
