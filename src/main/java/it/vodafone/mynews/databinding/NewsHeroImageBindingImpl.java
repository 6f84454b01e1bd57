/*
 * Binds a hero image: the block's url and the onClick callback go to loadImageByUrl on the image
 * view. onClick sets bit 0, block sets bit 1 and invalidateAll sets bit 2. Each setter holds the
 * lock only while updating the flags, then notifies listeners and requests a rebind.
 * executeBindings takes a snapshot of the flags, clears them, and reloads when any bit is set.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.vodafone.mynews.BR;

public class NewsHeroImageBindingImpl extends NewsHeroImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table: the root and the image are found by their binding tags, the root in
     * slot 0 and the image in slot 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public NewsHeroImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NewsHeroImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Both tags are cleared once the views are mapped.
        this.image.setTag(null);
        this.rootLayout.setTag(null);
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
            // Replaces any pending bits with bit 2, which on its own still satisfies the 0b111
            // mask.
            mDirtyFlags = 0b100L;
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
        // Any other id returns false.
        if (BR.onClick == variableId) {
            setOnClick((kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>) variable);
        } else if (BR.block == variableId) {
            setBlock((it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> OnClick) {
        this.onClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setBlock(@Nullable it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock Block) {
        this.block = Block;
        synchronized (this) {
            // Example: flags 0b000 become 0b010, and 0b010 & 0b111 = 0b010, so the next pass reads
            // block.getUrl again.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens inside the lock, so bits set by a concurrent setter are kept for a
            // later pass.
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> onClick = this.onClick;
        it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock block = this.block;
        java.lang.String blockImageUrl = null;

        if ((dirtyFlags & 0b111L) != 0) {

            // A null block sends a null URL to the loader.
            if (block != null) {
                // read block.url
                blockImageUrl = block.getUrl();
            }
        }
        if ((dirtyFlags & 0b111L) != 0) {

            // Passes false as the third argument, as the gallery card binding does.
            it.vodafone.mynews.bindingAdapters.MyVfNewsBAImageUrlsKt.loadImageByUrl(this.image, blockImageUrl, false, onClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): block
        flag 2 (0x4L): null
    flag mapping end*/
}
