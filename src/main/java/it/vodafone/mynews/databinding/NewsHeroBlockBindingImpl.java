/*
 * Finds the hero block's cover image by id and stores the block variable without using it.
 * setBlock sets no dirty bit and requests no rebind, and executeBindings only clears the flags, so
 * the block never reaches the image view from this class.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.vodafone.mynews.BR;
import it.vodafone.mynews.R;

public class NewsHeroBlockBindingImpl extends NewsHeroBlockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 1 holds the cover image and slot 0 is the root, so two slots are mapped.
        sViewsWithIds.put(R.id.vnNewsItemCoverImage, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsHeroBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NewsHeroBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        // The root layout is kept here because the base class exposes only the image.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-refresh flag; no setter in this class sets bit 0.
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id BR.block is routed to setBlock.
        if (BR.block == variableId) {
            setBlock((it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBlock(@Nullable it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock Block) {
        // Stores the value only; a rebind would not update the view either, since executeBindings
        // reads no variables.
        this.block = Block;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass just clears the flags, so hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): block
        flag 1 (0x2L): null
    flag mapping end*/
}
