/*
 * Binds one ItemModel to a row with an icon, a bold title, a description and a progress bar.
 * setItem marks bit 0x1 and requests a rebind. executeBindings reads the progress, description,
 * bold text and icon URL, and works out the title's visibility and the subtitle's gravity from
 * whether the bold text is null. It writes all six view properties together whenever the item bit
 * or the full-invalidate bit is set.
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
import com.lorrania.mva10.framework.R;

public class ProductSelectorItemProgressContentItemBindingImpl extends ProductSelectorItemProgressContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // first_row fills slot 5 and becomes itemsFlow.
        sViewsWithIds.put(R.id.first_row, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductSelectorItemProgressContentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root, 1 the icon, 2 the title, 3 the subtitle, 4 the progress bar and
        // 5 the Flow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductSelectorItemProgressContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overrides the all-ones initial value with the full-invalidate bit 0x2, which
                // lies inside the 0x3 mask, so the first pass writes every view.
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
        if (BR.item == variableId) {
            setItem((com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent.Model.ItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent.Model.ItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        int itemPercentage = 0;
        java.lang.String itemTitle = null;
        int itemSubtitleGravity = 0;
        java.lang.String itemIconUrl = null;
        com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent.Model.ItemModel item = mItem;

        int itemTitleViewsetVisibility = 0;
        java.lang.String itemSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves progress at 0 and every string null, so the bar resets to 0,
                // both texts are set to null and the title is hidden.
                if (item != null) {
                    itemPercentage = item.getProgress();
                    itemSubtitle = item.getDescription();
                    // The title text comes from getBoldText, and that value alone drives the
                    // title's visibility and the subtitle's alignment.
                    itemTitle = item.getBoldText();
                    itemIconUrl = item.getIconUrl();
                }


                // read item.title != null
                boolean itemTitleViewsetGravity17GravityStart = false;

                // Non-null bold text gives a VISIBLE title and a START-aligned subtitle, while
                // null gives a GONE title and a CENTER-aligned subtitle; for example, an item with
                // a description but no bold text shows only the centred description.
                itemTitleViewsetGravity17GravityStart = (itemTitle) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemTitleViewsetGravity17GravityStart) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }


                    // read item.title != null ? View.VISIBLE : View.GONE
                    itemTitleViewsetVisibility = ((itemTitleViewsetGravity17GravityStart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read item.title != null ? Gravity.START : Gravity.CENTER
                    itemSubtitleGravity = ((itemTitleViewsetGravity17GravityStart) ? (android.view.Gravity.START) : (android.view.Gravity.CENTER));
            }
        if ((dirtyFlags & 0x3L) != 0) {
            this.title.setVisibility(itemTitleViewsetVisibility);
            TextViewBindingAdapter.setText(this.title, itemTitle);
            this.subtitle.setGravity(itemSubtitleGravity);
            TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
            BindingAdaptersKt.setImageWithPlaceholder(this.icon, itemIconUrl, null, null, null);
            // The progress value goes to the bar unchanged, so its scale depends on the bar's
            // maximum.
            this.progressBar.setProgress(itemPercentage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.title != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.title != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.title != null ? Gravity.START : Gravity.CENTER
        flag 5 (0x20L): item.title != null ? Gravity.START : Gravity.CENTER
    flag mapping end*/
}
