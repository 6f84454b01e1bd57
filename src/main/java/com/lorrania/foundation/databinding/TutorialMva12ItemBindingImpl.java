/*
 * Binds a TutorialItem and an isFirst flag to the tutorial item layout. setItem and setIsFirst
 * store the value, set a dirty bit and request a rebind; executeBindings later copies and clears
 * the bits and updates only the views those bits affect. Nothing is observed, so a change inside
 * an item reaches the views only when a setter or invalidateAll runs again.
 */
package com.lorrania.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.BR;
import com.lorrania.foundation.R;

public class TutorialMva12ItemBindingImpl extends TutorialMva12ItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Four views without binding tags are found by id: previewImage in slot 7 and the three
        // guidelines in slots 8 to 10.
        viewIdMap.put(R.id.tutorialVideoPreview, 7);
        viewIdMap.put(R.id.tutorialGuideline, 8);
        viewIdMap.put(R.id.tutorialGuidelineTitle, 9);
        viewIdMap.put(R.id.tutorialGuidelineDescription, 10);
    }

    /**
     * Bit 0x1 marks isFirst, 0x2 item and 0x4 a full invalidate; it starts with every bit set
     * until the constructor's invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * bindings[3], a FrameLayout that the base class does not expose; it is the view
     * bindVideoVisibility acts on.
     */
    @NonNull
    private final android.widget.FrameLayout cardLayout;

    public TutorialMva12ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private TutorialMva12ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (android.widget.FrameLayout) bindings[3];
        this.cardLayout.setTag(null);
        // Only tagged views are cleared here; previewImage and the guidelines, found by id, are
        // left alone.
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.divider.setTag(null);
        this.descriptionText.setTag(null);
        this.playerView.setTag(null);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts BR.isFirst and BR.item and returns false for any other id; a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isFirst == variableId) {
            setIsFirst((java.lang.Boolean) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.lorrania.foundation.ui.tutorialView.TutorialItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setIsFirst(@Nullable java.lang.Boolean IsFirst) {
        this.isFirst = IsFirst;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.lorrania.foundation.ui.tutorialView.TutorialItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Example: setIsFirst(true) alone sets 0x1, which meets 0x7 and 0x5 but not 0x6, so the
     * visibility adapters rerun and the divider becomes GONE while texts and images stay. setItem
     * sets 0x2, which meets 0x7 and 0x6, so the texts, image, video and both visibility adapters
     * rerun but the divider does not.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFirst = this.isFirst;
        com.lorrania.foundation.ui.tutorialView.TutorialItem item = this.item;
        // safeUnbox(isFirst) ? View.GONE : View.VISIBLE
        int isFirstViewGONEViewVISIBLE = 0;
        // item.getTitle()
        java.lang.String itemTitle = null;
        // item.isVideo()
        java.lang.Boolean itemShowVideo = null;
        // item.getDescription()
        java.lang.String itemDescription = null;
        // item.getImagePosition()
        com.lorrania.foundation.utils.ImagePosition itemImagePosition = null;
        // item.getItemUrl()
        java.lang.String itemImageUrl = null;
        // item.getItemResourceId()
        java.lang.Integer itemVideoRes = null;

        if ((dirtyFlags & 0x7L) != 0) {




                // safeUnbox maps a null isFirst to false, so the divider is VISIBLE; only true
                // hides it.
                if ((dirtyFlags & 0x5L) != 0) {

                    // read safeUnbox(isFirst)
                    boolean isFirstSafeUnbox = false;

                    // read safeUnbox(isFirst)
                    isFirstSafeUnbox = ViewDataBinding.safeUnbox(isFirst);
                if((dirtyFlags& 0x5L) != 0) {
                    if(isFirstSafeUnbox) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read safeUnbox(isFirst) ? View.GONE : View.VISIBLE
                    isFirstViewGONEViewVISIBLE = (isFirstSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }

                // With a null item every item value stays null and the adapters below receive
                // nulls.
                if ((dirtyFlags & 0x6L) != 0) {

                        // read item != null
                        boolean itemJavaLangObjectNull = false;

                        // read item != null
                        itemJavaLangObjectNull = (item) != (null);
                        if (itemJavaLangObjectNull) {


                            itemTitle = item.getTitle();
                            itemDescription = item.getDescription();
                            itemImagePosition = item.getImagePosition();
                            itemImageUrl = item.getItemUrl();
                            itemVideoRes = item.getItemResourceId();
                        }
                }

                // read item.isVideo()
                itemShowVideo = (item != null) ? item.isVideo() : null;
        }
        // Both visibility adapters take the item's isVideo result and isFirst, so they rerun when
        // either changes; that is why itemShowVideo is read under 0x7 rather than inside the 0x6
        // block, and it is null when item is null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.lorrania.foundation.ui.tutorialView.TutorialBindingAdapter.bindVideoVisibility(this.cardLayout, itemShowVideo, isFirst);
            com.lorrania.foundation.ui.tutorialView.TutorialBindingAdapter.bindImageVisibility(this.imageView, itemShowVideo, isFirst);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            com.lorrania.foundation.utils.BindingAdaptersKt.setImagePosition(this.imageView, itemImagePosition);
            // The item's URL and resource id both go to setImageWithPlaceholder; the last two
            // arguments are passed as null.
            com.lorrania.foundation.utils.BindingAdaptersKt.setImageWithPlaceholder(this.imageView, itemImageUrl, itemVideoRes, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
            // previewImage is found only by id (slot 7) and is passed to bindVideo alongside the
            // player.
            com.lorrania.foundation.ui.tutorialView.TutorialBindingAdapter.bindVideo(this.playerView, itemVideoRes, this.previewImage);
        }
        // Divider visibility depends only on isFirst, so it runs for 0x1 or a full invalidate
        // (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            this.divider.setVisibility(isFirstViewGONEViewVISIBLE);
        }
    }
}
