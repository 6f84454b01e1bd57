/*
 * Writes a NewsTitleBlock's title, subtitle, publish date and reading time into four text views.
 * setBlock and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock and, when either bit is set, reads all four strings. The
 * title goes straight to its view, and the other three go through the capitalization, date and
 * reading-minutes adapters. A null block sends null to all four.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.vodafone.mynews.BR;

/**
 * Dirty flags: bit 0 block, bit 1 full rebind.
 */
public class NewsTitleBlockBindingImpl extends NewsTitleBlockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsTitleBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then the four text views at 1 to 4, in the order the super
        // call casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewsTitleBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.publishDateText.setTag(null);
        this.readingTimeText.setTag(null);
        setRootTag(root);
        // The flag field starts with every bit set, and this call narrows it to the full-rebind
        // bit 0b10, so the first pass writes all four views even before setBlock.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only the block variable belongs to this layout; any other id returns false and leaves
        // the binding unchanged.
        if (BR.block == variableId) {
            setBlock((it.vodafone.mynews.components.newsTitleBlock.model.NewsTitleBlock) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBlock(@Nullable it.vodafone.mynews.components.newsTitleBlock.model.NewsTitleBlock Block) {
        this.block = Block;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        // Observers of the bindable block property are told of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.block);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so a setBlock on another thread lands
            // either in this snapshot or in a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        it.vodafone.mynews.components.newsTitleBlock.model.NewsTitleBlock block = this.block;
        java.lang.String blockTitle = null;
        java.lang.String blockSubtitle = null;
        java.lang.String blockPublishDate = null;
        java.lang.String blockReadingTime = null;

        // Both bits lead to the same work, since all four views depend only on the block: flags
        // 0b01 after setBlock give 0b01 & 0b11 = 1, so all four getters run.
        if ((dirtyFlags & 0b11L) != 0) {

            if (block != null) {
                // read block.title
                blockTitle = block.getTitle();
                // read block.subtitle
                blockSubtitle = block.getSubtitle();
                // read block.publishDate
                blockPublishDate = block.getPublishDate();
                // read block.readingTime
                blockReadingTime = block.getReadingTime();
            }
        }
        if ((dirtyFlags & 0b11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, blockTitle);
            it.vodafone.mynews.bindingAdapters.MyVfNewsBASpannableTextKt.setCapitalizedText(this.subtitleText, blockSubtitle);
            it.vodafone.mynews.bindingAdapters.MyVfNewsBADatesKt.setFormattedDate(this.publishDateText, blockPublishDate);
            it.vodafone.mynews.bindingAdapters.MyVfNewsBADatesKt.setReadingMinutes(this.readingTimeText, blockReadingTime);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): block
        flag 1 (0x2L): null
    flag mapping end*/
}
