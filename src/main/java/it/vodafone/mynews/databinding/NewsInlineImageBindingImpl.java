/*
 * Binds a NewsImageInline and a click callback to an image view and a caption. setImage and
 * setOnClick store the value, set a dirty bit and request a rebind. executeBindings then takes the
 * flags under the lock and, if any of the three bits is set, passes imageUrl and caption to the
 * image loader and to setText. Because the constructor calls invalidateAll, the first pass runs
 * even when neither variable has been set; in that case null is sent to both views.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.vodafone.mynews.BR;
import it.vodafone.mynews.R;

/**
 * Dirty flags: bit 0 image, bit 1 onClick, bit 2 full rebind. Any bit reloads the image and the caption.
 */
public class NewsInlineImageBindingImpl extends NewsInlineImageBinding {

    /**
     * No included layouts, so mapBindings has nothing to nest.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag; they are looked up by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The card goes in slot 3 of the four-slot array. Slots 0 to 2 are found by their binding
        // tags.
        sViewsWithIds.put(R.id.vnNewsInlineImageCard, 3);
    }

    public NewsInlineImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewsInlineImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // The tags used to find the views are cleared once they are mapped. The card was found by
        // id, so it has none.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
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
            // This sets bit 2 rather than OR-ing it in; any non-zero value forces a full pass
            // either way.
            mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids this layout does not use, for example BR.item (9), return false so the caller can
        // tell the variable was not applied.
        if (BR.image == variableId) {
            setImage((it.vodafone.mynews.components.newsInlineImage.model.NewsImageInline) variable);
        } else if (BR.onClick == variableId) {
            setOnClick((kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImage(@Nullable it.vodafone.mynews.components.newsInlineImage.model.NewsImageInline Image) {
        this.image = Image;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> OnClick) {
        this.onClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter called during the pass then
            // marks a new bit and schedules another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.vodafone.mynews.components.newsInlineImage.model.NewsImageInline image = this.image;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> onClick = this.onClick;
        java.lang.String imageImageUrl = null;
        java.lang.String imageCaption = null;

        // The mask covers all three bits, so changing only onClick still rereads imageUrl and
        // caption, which reloads the image.
        if ((dirtyFlags & 0b111L) != 0) {

            if (image != null) {
                // read image.imageUrl
                imageImageUrl = image.getImageUrl();
                // read image.caption
                imageCaption = image.getCaption();
            }
        }
        if ((dirtyFlags & 0b111L) != 0) {

            it.vodafone.mynews.bindingAdapters.MyVfNewsBAImageUrlsKt.loadImageByUrl(this.imageView, imageImageUrl, false, onClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, imageCaption);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
