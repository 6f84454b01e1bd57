/*
 * Binds a gallery card layout: one image view shows the gallery's cover image URL and receives the
 * item-click callback. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * instance lock and asks for a rebind. executeBindings later takes and clears the bits and, if any
 * of the three is set, hands the current URL and callback to loadImageByUrl. The lock guards only
 * the flags, so a setter and a pending pass can overlap without a bit being lost.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.vodafone.mynews.BR;
import it.vodafone.mynews.R;

public class NewsGalleryBindingImpl extends NewsGalleryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that have ids but no binding expressions get fixed slots 2 and 3 in the bindings
        // array; slots 0 and 1 are the root and the cover image, which are found by tag.
        sViewsWithIds.put(R.id.vnNewsGalleryCard, 2);
        sViewsWithIds.put(R.id.vnNews_btn_gallery, 3);
    }

    public NewsGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, image, card and button. mapBindings walks the inflated tree and fills
        // them before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewsGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers above; changing the layout's view types or the id
        // table without updating these indices would throw ClassCastException or pass the wrong
        // view.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        // Clearing the tags removes the markers mapBindings used to find these two views.
        this.galleryLayout.setTag(null);
        this.galleryImage2.setTag(null);
        setRootTag(root);
        // Sets only the bit 2 full-refresh flag, so the first pass loads the image even though no
        // variable has been set yet, passing a null URL and a null callback.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of the three bits is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any other variable id returns false and leaves state unchanged.
        if (BR.onItemClick == variableId) {
            setOnItemClick((kotlin.jvm.functions.Function1) variable);
        } else if (BR.gallery == variableId) {
            setGallery((it.vodafone.mynews.components.newsGallery.model.NewsGallery) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnItemClick(@Nullable kotlin.jvm.functions.Function1 OnItemClick) {
        this.mOnItemClick = OnItemClick;
        synchronized (this) {
            // Bit 0: for example, flags 0b000 become 0b001, and 0b001 & 0b111 is nonzero, so the
            // next pass runs loadImageByUrl again.
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setGallery(@Nullable it.vodafone.mynews.components.newsGallery.model.NewsGallery Gallery) {
        this.mGallery = Gallery;
        synchronized (this) {
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(BR.gallery);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing under the lock means bits set by a setter after this point
            // start a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function1 onItemClick = this.mOnItemClick;
        java.lang.String galleryCoverImageUrl = null;
        it.vodafone.mynews.components.newsGallery.model.NewsGallery gallery = this.mGallery;

        if ((dirtyFlags & 0b111L) != 0) {

            // With no gallery the URL stays null, and null is passed on to the loader.
            if (gallery != null) {
                // read gallery.coverImageUrl
                galleryCoverImageUrl = gallery.getCoverImageUrl();
            }
        }
        if ((dirtyFlags & 0b111L) != 0) {

            // Runs whenever any bit is set, so a change to only the callback also reloads the
            // image with the current URL.
            it.vodafone.mynews.bindingAdapters.MyVfNewsBAImageUrlsKt.loadImageByUrl(this.galleryImage2, galleryCoverImageUrl, false, onItemClick);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): onItemClick
        flag 1 (0x2L): gallery
        flag 2 (0x4L): null
    flag mapping end*/
}
