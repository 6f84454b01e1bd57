/*
 * Connects the app-language layout's RecyclerView to an AppLanguageViewModel. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then clears those
 * bits under the lock, reads the language data, and passes it with the list to
 * SettingsBindingAdapters.setupAppLanguageList. Nothing observable is registered, so new data
 * reaches the list only when the view model is set again or the binding is invalidated.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.BR;

public class LayoutAppLanguagesBindingImpl extends LayoutAppLanguagesBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id. Both the root LinearLayout and the RecyclerView are found
        // through their tags, filling a two-slot array.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public LayoutAppLanguagesBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutAppLanguagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the 0x3 mask in executeBindings treats it the
                // same as a view-model change.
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
        // Any id other than BR.viewModel returns false without touching state.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrania.mva10.framework.settings.ui.settings.applanguage.AppLanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.lorrania.mva10.framework.settings.ui.settings.applanguage.AppLanguageViewModel ViewModel) {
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
            // Because the flags are copied and zeroed under the lock, bits set during binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrania.mva10.framework.settings.models.AppLanguageData viewModelAppLanguageData = null;
        com.lorrania.mva10.framework.settings.ui.settings.applanguage.AppLanguageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, setupAppLanguageList receives null data.
                if (viewModel != null) {
                    // read viewModel.getAppLanguageData()
                    viewModelAppLanguageData = viewModel.getAppLanguageData();
                }
        }
        // The single adapter call runs whenever the view model changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lorrania.mva10.framework.settings.ui.settings.SettingsBindingAdapters.setupAppLanguageList(this.mboundView1, viewModelAppLanguageData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
