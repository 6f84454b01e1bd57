/*
 * Binds the app-privacy screen to an AppPrivacyViewModel. It fills two rows of icon, title and
 * description from AppPrivacyData, two switch icons driven by ObservableBoolean states, a section
 * whose visibility follows an ObservableInt, and clickability that follows a save LiveData. Each
 * observable sits in one of four registration slots; when it changes, onFieldChange sets that
 * slot's bit in mDirtyFlags and a rebind follows. executeBindings takes and clears the flags under
 * the lock, recomputes only the groups whose masks match, and re-registers the current
 * observables. Clicks on the two switches reach onViewClicked through callback ids 1 and 2.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.R;

public class LayoutAppPrivacyBindingImpl extends LayoutAppPrivacyBinding  implements com.lorrania.mva10.framework.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the network container is located by id, into slot 11. The other eleven slots come
        // from view tags, in the order the super constructor call reads them.
        sViewsWithIds.put(R.id.network_container, 11);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // listeners
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mCallback1;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mCallback0;

    public LayoutAppPrivacyBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutAppPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable slots used by updateRegistration and
        // updateLiveDataRegistration: save status, secondary state, permission state and
        // visibility.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.toggleIconView.setTag(null);
        this.secondTitleView.setTag(null);
        this.secondIconView.setTag(null);
        this.secondSubtitleView.setTag(null);
        this.firstToggleIconView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorrania.mva10.framework.generated.callback.OnClickListener(this, 2);
        mCallback0 = new com.lorrania.mva10.framework.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. It falls inside every mask in executeBindings,
                // so all groups are recomputed.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui.AppPrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui.AppPrivacyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new view model. Like 0x20 it falls inside every group mask, so
            // switching models rebinds everything and moves each observable registration to the
            // new model's objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to the registration call. Returning true asks for
        // a rebind; returning false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFirstToggleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSecondToggleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onObservableIntChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSaveStatus, int fieldId) {
        // Only BR._all events set the bit. Bit 0x1 refreshes the switch click listeners and their
        // clickable state.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getSecondaryState(). Setting 0x2 rebinds firstToggleIconView's drawable and
     * state description.
     */
    private boolean onFirstToggleChanged(androidx.databinding.ObservableBoolean ViewModelIsSecondaryEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getPermissionState(). Setting 0x4 rebinds toggleIconView's drawable and state
     * description.
     */
    private boolean onSecondToggleChanged(androidx.databinding.ObservableBoolean ViewModelIsPermissionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableIntChanged(androidx.databinding.ObservableInt ViewModelVisibility, int fieldId) {
        // Bit 0x8 reapplies the visibility to the inner ConstraintLayout and the divider; other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits are copied and zeroed under the lock, so a change landing mid-bind sets new
        // bits and schedules another pass. Example: after only the secondary state changes,
        // dirtyFlags is 0x2. Only the 0x32 block recomputes and only firstToggleIconView is
        // touched, because the masks 0x31, 0x30, 0x34 and 0x38 all miss 0x2.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrivacyDataNetworkModelDescription = null;
        java.lang.String viewModelPrivacyDataPersonalizedModelDescription = null;
        android.graphics.drawable.Drawable viewModelIsPermissionEnabledGetToggleIconViewGetContextRDrawableIcSwitchActiveRDrawableIcSwitchInactive = null;
        android.graphics.drawable.Drawable viewModelIsSecondaryEnabledGetFirstToggleIconViewGetContextRDrawableIcSwitchActiveRDrawableIcSwitchInactive = null;
        java.lang.String viewModelIsSecondaryEnabledGetToggleIconViewGetResourcesGetStringRStringSettingsToggleOnToggleIconViewGetResourcesGetStringRStringSettingsToggleOff = null;
        java.lang.String viewModelIsSecondaryEnabledGetFirstToggleIconViewGetResourcesGetStringRStringSettingsToggleOnFirstToggleIconViewGetResourcesGetStringRStringSettingsToggleOff = null;
        int viewModelVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSaveStatus = null;
        java.lang.Boolean viewModelSaveStatusValue = null;
        com.lorrania.mva10.framework.settings.models.AppPrivacyItemModel viewModelPrivacyDataNetworkModel = null;
        java.lang.String viewModelPrivacyDataNetworkModelTitle = null;
        boolean viewModelIsPermissionEnabledGet = false;
        int viewModelPrivacyDataNetworkModelIconRes = 0;
        java.lang.String viewModelPrivacyDataPersonalizedModelTitle = null;
        com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui.AppPrivacyViewModel viewModel = mViewModel;
        com.lorrania.mva10.framework.settings.models.AppPrivacyItemModel viewModelPrivacyDataPersonalizedModel = null;
        com.lorrania.mva10.framework.settings.models.AppPrivacyData viewModelPrivacyData = null;
        boolean viewModelIsSecondaryEnabledGet = false;
        int viewModelPrivacyDataPersonalizedModelIconRes = 0;
        androidx.databinding.ObservableBoolean viewModelIsPermissionEnabled = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelSaveStatusValue = false;
        androidx.databinding.ObservableBoolean viewModelIsSecondaryEnabled = null;
        androidx.databinding.ObservableInt viewModelVisibility1 = null;

        // 0x3f covers the four slot bits plus the view-model and invalidate-all bits; the higher
        // bits are set only within this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSaveLiveData()
                        viewModelSaveStatus = viewModel.getSaveLiveData();
                    }
                    // Registering in slot 0 replaces any earlier LiveData, and passing null drops
                    // the old observer. LiveData updates arrive only once a lifecycle owner is set
                    // on the binding.
                    updateLiveDataRegistration(0, viewModelSaveStatus);


                    // A null LiveData and a null value both end as false through safeUnbox, which
                    // later makes both switches non-clickable.
                    if (viewModelSaveStatus != null) {
                        // read viewModel.getSaveLiveData().getValue()
                        viewModelSaveStatusValue = viewModelSaveStatus.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(viewModel.getSaveLiveData().getValue())
                    androidDatabindingViewDataBindingSafeUnboxViewModelSaveStatusValue = ViewDataBinding.safeUnbox(viewModelSaveStatusValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSecondaryState()
                        viewModelIsSecondaryEnabled = viewModel.getSecondaryState();
                    }
                    // Slot 1 now watches the current model's secondary state. A null model or null
                    // state leaves the value false, which selects the off text and the inactive
                    // drawable.
                    updateRegistration(1, viewModelIsSecondaryEnabled);
                if (viewModelIsSecondaryEnabled != null) {
                    // read viewModel.getSecondaryState().get()
                    viewModelIsSecondaryEnabledGet = viewModelIsSecondaryEnabled.get();
                }


                // The secondary state sets three bits: 0x40, 0x400 and 0x1000 when false,
                // and 0x80, 0x800 and 0x2000 when true.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsSecondaryEnabledGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModelIsSecondaryEnabledGet ? @string/settings_toggle_on : @string/settings_toggle_off
                    viewModelIsSecondaryEnabledGetFirstToggleIconViewGetResourcesGetStringRStringSettingsToggleOnFirstToggleIconViewGetResourcesGetStringRStringSettingsToggleOff = ((viewModelIsSecondaryEnabledGet) ? (firstToggleIconView.getResources().getString(R.string.settings_toggle_on)) : (firstToggleIconView.getResources().getString(R.string.settings_toggle_off)));
                    // read viewModelIsSecondaryEnabledGet ? @drawable/ic_switch_active : @drawable/ic_switch_inactive
                    viewModelIsSecondaryEnabledGetFirstToggleIconViewGetContextRDrawableIcSwitchActiveRDrawableIcSwitchInactive = ((viewModelIsSecondaryEnabledGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(firstToggleIconView.getContext(), R.drawable.ic_switch_active)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(firstToggleIconView.getContext(), R.drawable.ic_switch_inactive)));
            }
            // Privacy data is not observed, so the two rows change only when the view model is set
            // or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getPrivacyData()
                        viewModelPrivacyData = viewModel.getPrivacyData();
                    }


                    if (viewModelPrivacyData != null) {
                        // read viewModel.getPrivacyData().getNetworkModel()
                        viewModelPrivacyDataNetworkModel = viewModelPrivacyData.getNetworkModel();
                        // read viewModel.getPrivacyData().getPersonalizedModel()
                        viewModelPrivacyDataPersonalizedModel = viewModelPrivacyData.getPersonalizedModel();
                    }


                    // A missing network or personalized model leaves its strings null and its icon
                    // resource 0, and those values are still bound.
                    if (viewModelPrivacyDataNetworkModel != null) {
                        // read viewModel.getPrivacyData().getNetworkModel().getDescription()
                        viewModelPrivacyDataNetworkModelDescription = viewModelPrivacyDataNetworkModel.getDescription();
                        // read viewModel.getPrivacyData().getNetworkModel().getIconRes()
                        viewModelPrivacyDataNetworkModelIconRes = viewModelPrivacyDataNetworkModel.getIconRes();
                        // read viewModel.getPrivacyData().getNetworkModel().getTitle()
                        viewModelPrivacyDataNetworkModelTitle = viewModelPrivacyDataNetworkModel.getTitle();
                    }
                    if (viewModelPrivacyDataPersonalizedModel != null) {
                        // read viewModel.getPrivacyData().getPersonalizedModel().getIconRes()
                        viewModelPrivacyDataPersonalizedModelIconRes = viewModelPrivacyDataPersonalizedModel.getIconRes();
                        // read viewModel.getPrivacyData().getPersonalizedModel().getTitle()
                        viewModelPrivacyDataPersonalizedModelTitle = viewModelPrivacyDataPersonalizedModel.getTitle();
                        // read viewModel.getPrivacyData().getPersonalizedModel().getDescription()
                        viewModelPrivacyDataPersonalizedModelDescription = viewModelPrivacyDataPersonalizedModel.getDescription();
                    }
            }
            // The mask is 0x4 (permission state) plus 0x30. Only toggleIconView's drawable and
            // state description depend on it.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPermissionState()
                        viewModelIsPermissionEnabled = viewModel.getPermissionState();
                    }
                    // Slot 2 watches the permission state; its value picks the toggleIconView
                    // drawable and the on/off text.
                    updateRegistration(2, viewModelIsPermissionEnabled);
                if (viewModelIsPermissionEnabled != null) {
                    // read viewModel.getPermissionState().get()
                    viewModelIsPermissionEnabledGet = viewModelIsPermissionEnabled.get();
                }


                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsPermissionEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModelIsPermissionEnabledGet ? @drawable/ic_switch_active : @drawable/ic_switch_inactive
                    viewModelIsPermissionEnabledGetToggleIconViewGetContextRDrawableIcSwitchActiveRDrawableIcSwitchInactive = ((viewModelIsPermissionEnabledGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleIconView.getContext(), R.drawable.ic_switch_active)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleIconView.getContext(), R.drawable.ic_switch_inactive)));
                    // read viewModelIsPermissionEnabledGet ? @string/settings_toggle_on : @string/settings_toggle_off
                    viewModelIsSecondaryEnabledGetToggleIconViewGetResourcesGetStringRStringSettingsToggleOnToggleIconViewGetResourcesGetStringRStringSettingsToggleOff = ((viewModelIsPermissionEnabledGet) ? (toggleIconView.getResources().getString(R.string.settings_toggle_on)) : (toggleIconView.getResources().getString(R.string.settings_toggle_off)));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVisibility()
                        viewModelVisibility1 = viewModel.getVisibility();
                    }
                    // Slot 3 watches the visibility ObservableInt. If it or the model is null the
                    // value stays 0, which is View.VISIBLE.
                    updateRegistration(3, viewModelVisibility1);


                    if (viewModelVisibility1 != null) {
                        // read viewModel.getVisibility().get()
                        viewModelVisibility = viewModelVisibility1.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView6.setVisibility(viewModelVisibility);
            this.divider.setVisibility(viewModelVisibility);
        }
        // The network model's description goes to titleView and its title to subtitleView; the
        // personalized model fills the second row the same way.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelPrivacyDataNetworkModelDescription);
            com.lorrania.mva10.framework.settings.utils.ImageBindingAdapters.bindImageResource(this.iconView, viewModelPrivacyDataNetworkModelIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelPrivacyDataNetworkModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTitleView, viewModelPrivacyDataPersonalizedModelDescription);
            com.lorrania.mva10.framework.settings.utils.ImageBindingAdapters.bindImageResource(this.secondIconView, viewModelPrivacyDataPersonalizedModelIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondSubtitleView, viewModelPrivacyDataPersonalizedModelTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toggleIconView, viewModelIsPermissionEnabledGetToggleIconViewGetContextRDrawableIcSwitchActiveRDrawableIcSwitchInactive);
            // setStateDescription exists from API 30, so on older devices only the drawable
            // changes.
            if (getBuildSdkInt() >= 30) {
                this.toggleIconView.setStateDescription(viewModelIsSecondaryEnabledGetToggleIconViewGetResourcesGetStringRStringSettingsToggleOnToggleIconViewGetResourcesGetStringRStringSettingsToggleOff);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (getBuildSdkInt() >= 30) {
                this.firstToggleIconView.setStateDescription(viewModelIsSecondaryEnabledGetFirstToggleIconViewGetResourcesGetStringRStringSettingsToggleOnFirstToggleIconViewGetResourcesGetStringRStringSettingsToggleOff);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstToggleIconView, viewModelIsSecondaryEnabledGetFirstToggleIconViewGetContextRDrawableIcSwitchActiveRDrawableIcSwitchInactive);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The third argument sets clickability. With the save status false or absent, the
            // switches keep their listeners but are not clickable; a true value makes them
            // clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.toggleIconView, mCallback0, androidDatabindingViewDataBindingSafeUnboxViewModelSaveStatusValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.firstToggleIconView, mCallback1, androidDatabindingViewDataBindingSafeUnboxViewModelSaveStatusValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClicked(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the listener was created: 1 for toggleIconView and 2 for
        // firstToggleIconView.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui.AppPrivacyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.togglePermission();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui.AppPrivacyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard as case 1; a click on firstToggleIconView with no model does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleSecondary();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSaveLiveData()
        flag 1 (0x2L): viewModel.getSecondaryState()
        flag 2 (0x4L): viewModel.getPermissionState()
        flag 3 (0x8L): viewModel.getVisibility()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flags 6, 10, 12 (0x40L, 0x400L, 0x1000L): viewModel.getSecondaryState().get() is false
        flags 7, 11, 13 (0x80L, 0x800L, 0x2000L): viewModel.getSecondaryState().get() is true
        flag 8 (0x100L): viewModel.getPermissionState().get() is false
        flag 9 (0x200L): viewModel.getPermissionState().get() is true
    flag mapping end*/
}
