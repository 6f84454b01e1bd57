/*
 * Finds the container layout's views by id and keeps the gallery variable, but no expression reads
 * that variable. setGallery only stores the value: it sets no dirty bit and requests no rebind, so
 * changing the gallery alone changes nothing on screen. executeBindings only clears the flags.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.vodafone.mynews.BR;
import it.vodafone.mynews.R;

public class NewsGalleryContainerViewBindingImpl extends NewsGalleryContainerViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids map to slots 1 to 7 and slot 0 is the root, so the array built in the public
        // constructor needs 8 slots.
        sViewsWithIds.put(R.id.close_btn_image_container, 1);
        sViewsWithIds.put(R.id.close_btn_image, 2);
        sViewsWithIds.put(R.id.gallery_fragment_count_page, 3);
        sViewsWithIds.put(R.id.screenPager, 4);
        sViewsWithIds.put(R.id.tablayoutContainer, 5);
        sViewsWithIds.put(R.id.tabIndicator, 6);
        sViewsWithIds.put(R.id.gallery_framgment_caption, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsGalleryContainerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewsGalleryContainerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 is the page counter and index 7 the caption, matching the id table; the base
        // constructor takes them in that order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
        );
        // The root ConstraintLayout is kept here because the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings is true until the first pass.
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
        // Any id other than BR.gallery returns false.
        if (BR.gallery == variableId) {
            setGallery((it.vodafone.mynews.components.newsGallery.model.NewsGallery) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value only; unlike the image-loading bindings' setters, it calls neither
     * notifyPropertyChanged nor requestRebind.
     */
    public void setGallery(@Nullable it.vodafone.mynews.components.newsGallery.model.NewsGallery Gallery) {
        this.gallery = Gallery;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass just marks itself done; without this,
            // hasPendingBindings would stay true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): gallery
        flag 1 (0x2L): null
    flag mapping end*/
}
