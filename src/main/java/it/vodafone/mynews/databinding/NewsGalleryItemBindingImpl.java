/*
 * Binds one gallery item: the item's imageUrl and the onClick callback go to loadImageByUrl on the
 * ZoomImageView. Each setter sets its own dirty bit (item 0b1, onClick 0b10), notifies listeners
 * and requests a rebind; invalidateAll sets 0b100. executeBindings takes a snapshot of the bits,
 * clears them, and reloads whenever any bit is set.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.vodafone.mynews.BR;

public class NewsGalleryItemBindingImpl extends NewsGalleryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table because both views carry binding tags: mapBindings finds the root in
     * slot 0 and the image in slot 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewsGalleryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NewsGalleryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (it.vodafone.mynews.components.newsGallery.ZoomImageView) bindings[1]
        );
        // The tags are cleared after lookup, so the views no longer carry the binding markers.
        this.zoomImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // Overwrites the flags rather than OR-ing them: any pending item or onClick bits are
            // replaced by bit 2, which still triggers a full pass.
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
        // Any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem) variable);
        } else if (BR.onClick == variableId) {
            setOnClick((kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
    public void setItem(@Nullable it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem Item) {
        this.item = Item;
        synchronized (this) {
            // Example: calling setItem and then setOnClick before a pass gives 0b011; the single
            // pass reads both values and loads once.
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so a setter running during the pass
            // sets bits for the next pass.
            mDirtyFlags = 0;
        }
        it.vodafone.mynews.components.newsGallery.model.NewsGalleryItem item = this.item;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> onClick = this.onClick;
        java.lang.String itemImageUrl = null;

        if ((dirtyFlags & 0b111L) != 0) {

            // A null item sends a null URL to the loader.
            if (item != null) {
                // read item.imageUrl
                itemImageUrl = item.getImageUrl();
            }
        }
        if ((dirtyFlags & 0b111L) != 0) {

            // The third argument is true here, while the gallery card and hero image bindings pass
            // false.
            it.vodafone.mynews.bindingAdapters.MyVfNewsBAImageUrlsKt.loadImageByUrl(this.zoomImage, itemImageUrl, true, onClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
