/*
 * Lays out three copies of an included progress-item layout and gives each one an item model from
 * a ProgressDataContent.Model. The three child bindings are registered as contained bindings, so
 * invalidation, pending-binding checks, the lifecycle owner and change notifications pass between
 * parent and children. executeBindings reads the first, second and third item models and hides the
 * second and third children when their model is null. It then hands each child its model and runs
 * each child's pending bindings right away, so the whole tree updates in one pass.
 */
package com.lorrania.mva10.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.R;

public class ProductSelectorItemProgressContentBindingImpl extends ProductSelectorItemProgressContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 5 binding slots; index 0 is the root that contains the includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The three includes of the item layout fill slots 1, 2 and 3, which the constructor casts
        // to firstItem, secondItem and thirdItem in that order.
        sIncludes.setIncludes(0,
            new String[] {"product_selector_item_progress_content_item", "product_selector_item_progress_content_item", "product_selector_item_progress_content_item"},
            new int[] {1, 2, 3},
            new int[] {R.layout.product_selector_item_progress_content_item,
                R.layout.product_selector_item_progress_content_item,
                R.layout.product_selector_item_progress_content_item});
        sViewsWithIds = new SparseIntArray();
        // The view with id row fills slot 4 and is passed in as itemsFlow.
        sViewsWithIds.put(R.id.row, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductSelectorItemProgressContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductSelectorItemProgressContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the three child bindings, seen as field ids 0, 1 and 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.lorrania.mva10.framework.databinding.ProductSelectorItemProgressContentItemBinding) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
            , (com.lorrania.mva10.framework.databinding.ProductSelectorItemProgressContentItemBinding) bindings[2]
            , (com.lorrania.mva10.framework.databinding.ProductSelectorItemProgressContentItemBinding) bindings[3]
            );
        // setContainedBinding links each child to this parent so that child changes come back
        // through onFieldChange.
        setContainedBinding(this.firstItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit; the children are then invalidated as well, so a
                // full refresh reaches their views too.
                mDirtyFlags = 0x10L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with no dirty bits still reports pending work if any child has changes not yet
        // applied.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setContent((com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent.Model Content) {
        this.mContent = Content;
        synchronized(this) {
            // Content uses bit 0x8, which together with 0x10 forms the 0x18 mask that gates all
            // content work in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same lifecycle owner as the parent.
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstItemChange((com.lorrania.mva10.framework.databinding.ProductSelectorItemProgressContentItemBinding) object, fieldId);
            case 1 :
                return onSecondItemChange((com.lorrania.mva10.framework.databinding.ProductSelectorItemProgressContentItemBinding) object, fieldId);
            case 2 :
                return onThirdItemChange((com.lorrania.mva10.framework.databinding.ProductSelectorItemProgressContentItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFirstItemChange(com.lorrania.mva10.framework.databinding.ProductSelectorItemProgressContentItemBinding FirstItem, int fieldId) {
        // Only a whole-binding change (BR._all) of a child sets its bit (0x1, 0x2 or 0x4 for the
        // first, second and third child), and any other field id returns false. These bits lie
        // outside the 0x18 mask, so they do not cause content to be read again; the children
        // refresh themselves through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondItemChange(com.lorrania.mva10.framework.databinding.ProductSelectorItemProgressContentItemBinding SecondItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdItemChange(com.lorrania.mva10.framework.databinding.ProductSelectorItemProgressContentItemBinding ThirdItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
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
        com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent.Model.ItemModel secondItemModel = null;
        int secondItemViewsetVisibility = 0;
        int thirdItemViewsetVisibility = 0;
        // These booleans shadow the child-binding fields of the same name, which is why those
        // fields are reached through this. further down.
        boolean secondItem = false;
        boolean thirdItem = false;
        com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent.Model.ItemModel firstItemModel = null;
        com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent.Model content = mContent;
        com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent.Model.ItemModel thirdItemModel = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // When content is null all three item models stay null, so firstItem gets null and
                // the second and third items both become GONE.
                if (content != null) {
                    // read content.secondItem
                    secondItemModel = content.getSecondItem();
                    // read content.firstItem
                    firstItemModel = content.getFirstItem();
                    // read content.thirdItem
                    thirdItemModel = content.getThirdItem();
                }


                    // read content.secondItem != null
                    secondItem = (secondItemModel) != (null);
                    // read content.thirdItem != null
                    thirdItem = (thirdItemModel) != (null);
                if((dirtyFlags & 0x18L) != 0) {
                    if(secondItem) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(thirdItem) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read content.secondItem != null ? View.VISIBLE : View.GONE
                    secondItemViewsetVisibility = ((secondItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read content.thirdItem != null ? View.VISIBLE : View.GONE
                    thirdItemViewsetVisibility = ((thirdItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Example: content with a first and second item but no third leaves the second child
        // VISIBLE with its model and makes the third GONE with setItem(null). firstItem never gets
        // a visibility call, so it keeps whatever visibility it already has.
        if ((dirtyFlags & 0x18L) != 0) {
            this.firstItem.setItem(firstItemModel);
            this.secondItem.getRoot().setVisibility(secondItemViewsetVisibility);
            this.secondItem.setItem(secondItemModel);
            this.thirdItem.getRoot().setVisibility(thirdItemViewsetVisibility);
            this.thirdItem.setItem(thirdItemModel);
        }
        // Runs each child's pending bindings now, after the setItem calls above, so the children
        // show the new models in the same pass; firstItem here is the field, since no local has
        // that name.
        executeBindingsOn(firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstItem
        flag 1 (0x2L): secondItem
        flag 2 (0x4L): thirdItem
        flag 3 (0x8L): content
        flag 4 (0x10L): null
        flag 5 (0x20L): content.secondItem != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): content.secondItem != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): content.thirdItem != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): content.thirdItem != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
