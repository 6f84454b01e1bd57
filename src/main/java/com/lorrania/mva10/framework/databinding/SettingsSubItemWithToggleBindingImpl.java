/*
 * Binds a SettingsSubItemWithToggleViewModel to a row whose toggle image follows an observable
 * Boolean. Three dirty bits divide the work: 0x1 when the observed toggle state changes, 0x2 when
 * setModel replaces the model, and 0x4 for invalidateAll. Any of them redraws the toggle drawable,
 * but only 0x2 or 0x4 re-read the texts, the icon and the click listener, so a toggle change
 * updates one view. Each pass re-registers the observable, so later changes return through
 * onFieldChange.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.lorrania.foundation.localization.LocalizationBindingAdapters;
import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.utils.BindingAdapters;

public class SettingsSubItemWithToggleBindingImpl extends SettingsSubItemWithToggleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Created lazily on the first non-null model and reused afterwards.
     */
    private OnClickListenerImpl mModelOnToggleAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public SettingsSubItemWithToggleBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five slots are 0 root, 1 icon, 2 subtitle, 3 title and 4 toggle image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingsSubItemWithToggleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One local field slot, index 0, holds the model's toggle-state ObservableField.
        super(bindingComponent, view, 1
                , (android.widget.ImageView) objects[4]
                , (android.widget.TextView) objects[3]
                , (androidx.appcompat.widget.AppCompatImageView) objects[1]
                , (android.widget.TextView) objects[2]
        );

        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]);
        this.mboundView0.setTag(null);
        this.toggleIcon.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and satisfies both the 0x7 and the 0x6 checks in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemWithToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemWithToggleViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 re-reads everything from the new model, including which field slot 0
            // observes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ModelEnabled, int fieldId) {
        switch (fieldId) {
            // ObservableField reports set() with BR._all, so only that id marks bit 0x1. Returning
            // true makes the framework schedule a rebind.
            case BR._all :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        OnClickListenerImpl modelOnToggleAndroidViewViewOnClickListener = null;
        java.lang.String modelSubtitle = null;
        com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemWithToggleViewModel model = mModel;
        java.lang.String modelIcon = null;
        android.graphics.drawable.Drawable modelEnabledToggleIconAndroidContentContextGetContextDrawableRcDrawableIcSwitchActiveModelEnabledToggleIconAndroidContentContextGetContextDrawableRcDrawableIcSwitchInactive = null;
        java.lang.Boolean modelEnabledGet = null;
        boolean modelEnabledJavaLangObjectNullXor1 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> modelEnabled = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // When only 0x1 is set, these reads are skipped and the locals stay null, but the
                // block that writes them to the views is skipped as well.
                if ((dirtyFlags & 0x6L) != 0 && model != null) {
                    // read model::onToggle
                    modelOnToggleAndroidViewViewOnClickListener = (((mModelOnToggleAndroidViewViewOnClickListener == null) ? (mModelOnToggleAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnToggleAndroidViewViewOnClickListener).setValue(model));
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.title
                    modelTitle = model.getTitle();
                }

                // read model.enabled
                modelEnabled = model != null ? model.getToggleState() : null;

                // Points slot 0 at the current field and drops the listener from any earlier
                // field; a null model passes null and leaves nothing observed.
                updateRegistration(0, modelEnabled);

                // read model.enabled.get()
                modelEnabledGet = modelEnabled != null ? modelEnabled.get() : null;
                // safeUnbox turns a null Boolean into false, so a null model, a null field or a
                // field holding null all show ic_switch_inactive.
                modelEnabledJavaLangObjectNullXor1 = androidx.databinding.ViewDataBinding.safeUnbox(modelEnabledGet);

            if((dirtyFlags & 0x7L) != 0) {
                if(modelEnabledJavaLangObjectNullXor1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read model.enabled.get() ? @drawable/ic_switch_active : @drawable/ic_switch_inactive
                modelEnabledToggleIconAndroidContentContextGetContextDrawableRcDrawableIcSwitchActiveModelEnabledToggleIconAndroidContentContextGetContextDrawableRcDrawableIcSwitchInactive = AppCompatResources.getDrawable(toggleIcon.getContext(), modelEnabledJavaLangObjectNullXor1 ? R.drawable.ic_switch_active : R.drawable.ic_switch_inactive);
        }
        // Example: the field changes from false to true, only bit 0x1 is set, ic_switch_active is
        // applied here, and the block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.toggleIcon, modelEnabledToggleIconAndroidContentContextGetContextDrawableRcDrawableIcSwitchActiveModelEnabledToggleIconAndroidContentContextGetContextDrawableRcDrawableIcSwitchInactive);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only the toggle image gets a click listener; this code gives the row root none.
            this.toggleIcon.setOnClickListener(modelOnToggleAndroidViewViewOnClickListener);
            LocalizationBindingAdapters.setTextFromKey(this.titleView, modelTitle, null);
            BindingAdapters.bindDrawableByName(this.iconView, modelIcon);
            LocalizationBindingAdapters.setTextFromKey(this.subtitleView, modelSubtitle, null);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemWithToggleViewModel value;
        /**
         * Stores the model that later clicks go to.
         */
        public OnClickListenerImpl setValue(com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemWithToggleViewModel value) {
            this.value = value;
            // Returns null for a null model, so setOnClickListener then clears the listener
            // instead of installing one with no target.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onToggleClicked.
            this.value.onToggleClicked(arg0);
        }
    }
}
