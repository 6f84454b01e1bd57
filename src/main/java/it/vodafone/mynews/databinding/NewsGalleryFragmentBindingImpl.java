/*
 * Looks up the fragment layout's views by id into an eight-slot array and passes them to the base
 * class. There are no variables and no expressions, so the dirty flag only records that the
 * initial pass has not run yet, and executeBindings just clears it.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.vodafone.mynews.R;

public class NewsGalleryFragmentBindingImpl extends NewsGalleryFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 7 come from ids; slot 0 is the root.
        sViewsWithIds.put(R.id.close_btn_image_container, 1);
        sViewsWithIds.put(R.id.close_btn_image, 2);
        sViewsWithIds.put(R.id.gallery_fragment_count_page, 3);
        sViewsWithIds.put(R.id.screenPager, 4);
        sViewsWithIds.put(R.id.tablayoutContainer, 5);
        sViewsWithIds.put(R.id.counterPageIndicator, 6);
        sViewsWithIds.put(R.id.gallery_framgment_caption, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsGalleryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewsGalleryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the BubblePageIndicator and slot 3 is the count text; these casts fail with
        // ClassCastException if the layout's view types change.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it.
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
            // Bit 0 is the only flag, and it is the full-refresh request.
            mDirtyFlags = 0b1L;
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
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; after it, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
