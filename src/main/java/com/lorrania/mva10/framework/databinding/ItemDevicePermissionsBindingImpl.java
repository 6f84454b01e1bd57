/*
 * Binds one device-permission row to a DevicePermissionsItemViewModel. The row has three text
 * views, an icon, and a separator view whose visibility depends on whether the row is the last
 * one. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the view model
 * and its PermissionItem, and pushes the values into the views. No observable fields are
 * registered, so the row refreshes only when a view model is set again or everything is
 * invalidated.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.R;

public class ItemDevicePermissionsBindingImpl extends ItemDevicePermissionsBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bottom Space is found by its id, and it goes into slot 6 of the bindings array;
        // the other slots are filled from view tags.
        sViewsWithIds.put(R.id.device_permissions_bottom_space, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.view.View mboundView5;

    public ItemDevicePermissionsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root view into a seven-slot array. The private constructor then
        // casts each slot to its view type, so the slot indices must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDevicePermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, so onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared after mapping, so the views no longer carry the markers used to find
        // them.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Under the 0x3 mask in executeBindings it forces
                // every value to be recomputed, even when no view model has been set.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrania.mva10.framework.settings.ui.permissions.DevicePermissionsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.lorrania.mva10.framework.settings.ui.permissions.DevicePermissionsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks the view model as changed. The new reference is stored before the lock is
            // taken, so the next executeBindings reads it.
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
            // Flags are copied and zeroed in one locked step. A change that arrives during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemIcon = null;
        com.lorrania.mva10.framework.settings.ui.permissions.DevicePermissionsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelToggleStateKey = null;
        com.lorrania.mva10.framework.settings.models.PermissionItem viewModelItem = null;
        java.lang.String viewModelItemTitle = null;
        boolean viewModelIsLastItem = false;
        java.lang.String viewModelItemDescription = null;
        int viewModelIsLastItemInt8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the item, the last-item flag and the toggle key stay null
                // or false. The texts and icon are then bound to null and the separator stays
                // visible.
                if (viewModel != null) {
                    // read viewModel.getItem()
                    viewModelItem = viewModel.getItem();
                    // read viewModel.isLastItem()
                    viewModelIsLastItem = viewModel.isLastItem();
                    // read viewModel.getToggleState()
                    viewModelToggleStateKey = viewModel.getToggleState();
                }


                // Bits 0x4 and 0x8 only record which branch was taken in the local copy. The value
                // computed below maps the last row to 8 (View.GONE) and any other row to 0
                // (View.VISIBLE).
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsLastItem) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read viewModelIsLastItem ? 8 : 0
                    viewModelIsLastItemInt8 = ((viewModelIsLastItem) ? (8) : (0));
                // A null PermissionItem leaves the title, description and icon name null, while
                // the toggle key read from the view model is still bound.
                if (viewModelItem != null) {
                    // read viewModelItem.getIcon()
                    viewModelItemIcon = viewModelItem.getIcon();
                    // read viewModelItem.getTitle()
                    viewModelItemTitle = viewModelItem.getTitle();
                    // read viewModelItem.getDescription()
                    viewModelItemDescription = viewModelItem.getDescription();
                }
        }
        // All five views share the 0x3 mask, so they are always updated together in one pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lorrania.foundation.localization.LocalizationBindingAdapters.setTextFromKey(this.firstText, viewModelItemTitle, null);
            com.lorrania.foundation.localization.LocalizationBindingAdapters.setTextFromKey(this.secondText, viewModelToggleStateKey, null);
            com.lorrania.foundation.localization.LocalizationBindingAdapters.setTextFromKey(this.thirdText, viewModelItemDescription, null);
            com.lorrania.mva10.framework.utils.BindingAdapters.bindDrawableByName(this.icon, viewModelItemIcon);
            this.mboundView5.setVisibility(viewModelIsLastItemInt8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isLastItem() ? 8 : 0
        flag 3 (0x8L): viewModel.isLastItem() ? 8 : 0
    flag mapping end*/
}
