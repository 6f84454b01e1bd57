/*
 * Shows a DescriptiveContent.Model as a title, a subtitle and an icon. setContent, also reached
 * through setVariable with BR.model, stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings reads all three values from the model in one pass and writes them to the views.
 * Only one dirty mask is used, so any change rewrites every view.
 */
package com.lorrania.mva10.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrania.foundation.utils.BindingAdaptersKt;
import com.lorrania.mva10.framework.BR;

public class ProductSelectorItemDescriptiveContentBindingImpl extends ProductSelectorItemDescriptiveContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view needs a lookup by id; all four views are found through layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductSelectorItemDescriptiveContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root ConstraintLayout, 1 the icon, 2 the title and 3 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductSelectorItemDescriptiveContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        // The root is kept in a private field because the abstract class exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id is BR.model even though the setter and the field are named content.
        if (BR.model == variableId) {
            setContent((com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.DescriptiveContent.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.DescriptiveContent.Model Content) {
        this.mContent = Content;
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
    @WorkerThread
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentTitle = null;
        java.lang.String contentIconUrl = null;
        java.lang.String contentSubtitle = null;
        com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.DescriptiveContent.Model content = mContent;

        // Mask 0x3 covers the content bit 0x1 and the full-invalidate bit 0x2 that invalidateAll
        // sets.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three locals stay null, so the text views are set to null
                // and the icon call gets a null URL; old values are not kept.
                if (content != null) {
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.iconUrl
                    contentIconUrl = content.getIconUrl();
                    // read content.subtitle
                    contentSubtitle = content.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, contentTitle);
            TextViewBindingAdapter.setText(this.subtitle, contentSubtitle);
            // The three trailing arguments are passed as null.
            BindingAdaptersKt.setImageWithPlaceholder(this.icon, contentIconUrl, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
