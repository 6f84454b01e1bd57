/*
 * Binds a SettingsSubItemViewModel to a clickable row holding an icon, a title and a value text.
 * setModel sets bit 0x1 and invalidateAll sets 0x2. executeBindings treats either bit as a reason
 * to re-read the title, subtitle and icon and to point the root's click listener at the model. One
 * OnClickListenerImpl is created lazily and reused for every later model.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lorrania.foundation.localization.LocalizationBindingAdapters;
import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.utils.BindingAdapters;

public class SettingsSubItemBindingImpl extends SettingsSubItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Created on the first non-null model and then kept, so binding a different model only changes
     * its target.
     */
    private OnClickListenerImpl mModelOnItemClickedAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public SettingsSubItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The four slots are 0 root layout, 1 icon, 2 value text and 3 title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SettingsSubItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (android.widget.TextView) objects[3]
                , (androidx.appcompat.widget.AppCompatImageView) objects[1]
                , (android.widget.TextView) objects[2]
        );

        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]);
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the first pass, queued by the constructor, relies on
                // it.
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
        // Only BR.model is accepted; any other id returns false without touching the binding.
        if (BR.model == variableId) {
            setModel((com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemViewModel Model) {
        // Stores the model, then flags bit 0x1; the actual view update happens in a later
        // executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Taking a snapshot and clearing under the lock keeps a model set mid-pass from being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelValue = null;
        int modelTitleVisible = 0;
        OnClickListenerImpl modelOnItemClickedAndroidViewViewOnClickListener = null;
        com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemViewModel model = mModel;
        java.lang.String modelIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the listener stays null, so the root gets a null click
                // listener and every text and the icon receive null.
                if (model != null) {
                    // read model::onItemClicked
                    modelOnItemClickedAndroidViewViewOnClickListener = (((mModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnItemClickedAndroidViewViewOnClickListener).setValue(model));
                    // read model.value
                    modelValue = model.getSubTitle();
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.title
                    modelTitle = model.getTitle();
                }

                // Only the title's visibility follows its value; this code never changes the
                // visibility of the icon or the value text.
                boolean modelTitleNotNull = modelTitle != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTitleNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read model.title != null ? View.VISIBLE : View.GONE
                modelTitleVisible = modelTitleNotNull ? View.VISIBLE : View.GONE;
        }

            if ((dirtyFlags & 0x3L) != 0) {
                    // The whole root layout, not a single child, forwards clicks to the model.
                    this.mboundView0.setOnClickListener(modelOnItemClickedAndroidViewViewOnClickListener);
                    this.titleView.setVisibility(modelTitleVisible);
                    LocalizationBindingAdapters.setTextFromKey(this.titleView, modelTitle, null);
                    BindingAdapters.bindDrawableByName(this.iconView, modelIcon);
                    // The value view shows the model's getSubTitle key through the localization
                    // adapter.
                    LocalizationBindingAdapters.setTextFromKey(this.valueView, modelValue, null);
            }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue replaces it on every bind.
         */
        private com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemViewModel value;
        public OnClickListenerImpl setValue(com.lorrania.mva10.framework.settings.ui.settings.SettingsSubItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener instead of installing one with no
            // target.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onClick.
            this.value.onClick(arg0);
        }
    }
}
