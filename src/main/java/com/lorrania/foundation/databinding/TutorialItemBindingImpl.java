/*
 * Implements TutorialItemBinding for one tutorial page: it shows a TutorialItem's texts and image,
 * drives the video player and thumbnail, and switches the overlay and the image and video
 * containers based on whether the item is a video and whether it is playing. setItem and
 * setPlaying each set one dirty bit and request a rebind, and executeBindings then reads the item
 * once and writes only the views whose inputs changed. No observable fields are registered, so
 * changes inside an item are picked up only when setItem is called again or the binding is
 * invalidated.
 */
package com.lorrania.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorrania.foundation.BR;
import com.lorrania.foundation.R;
import com.lorrania.foundation.ui.tutorialView.TutorialBindingAdapter;
import com.lorrania.foundation.ui.tutorialView.TutorialItem;
import com.lorrania.foundation.utils.BindingAdaptersKt;
import com.lorrania.foundation.utils.ImagePosition;

public class TutorialItemBindingImpl extends TutorialItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The thumbnail is looked up by the id R.id.tutorialVideoPreview and stored at index 7. It
        // is the one mapped view whose tag is not reset in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tutorialVideoPreview, 7);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final FrameLayout frameLayout;

    public TutorialItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TutorialItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable slots this binding registers no field listeners, and onFieldChange
        // returns false for every call.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (View) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (PlayerView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.overlayView.setTag(null);
        this.subtitleView.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 item, 0x2 playing, 0x4 full rebind. 0x4 is in every mask tested
                // in executeBindings, so this value recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.item and BR.playing are the two accepted ids; any other id returns false and changes
        // nothing.
        if (BR.item == variableId) {
            setItem((TutorialItem) variable);
        }
        else if (BR.playing == variableId) {
            setPlaying((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(TutorialItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPlaying(Boolean Playing) {
        this.mPlaying = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playing);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TutorialItem Item = mItem;
        Boolean playing = mPlaying;
        int overlayVisibility = 0;
        Boolean itemGetIsMediaVideo = null;
        String itemGetUrl = null;
        String itemGetCaption = null;
        ImagePosition itemGetPosition = null;
        String itemGetDescription = null;
        Integer itemGetLocalRes = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means the item changed or a full rebind happened. The five item values are read
            // only then, and they stay null when the item is null.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (Item != null) {
                        // read Item.getImagePosition()
                        itemGetPosition = Item.getImagePosition();
                        // read Item.getItemResourceId()
                        itemGetLocalRes = Item.getItemResourceId();
                        // read Item.getTitle()
                        itemGetCaption = Item.getTitle();
                        // read Item.getDescription()
                        itemGetDescription = Item.getDescription();
                        // read Item.getItemUrl()
                        itemGetUrl = Item.getItemUrl();
                    }
            }

            // isVideo is read on any pass with a set bit, because the video and image visibility
            // adapters below depend on both the item and the playing flag.
            if (Item != null) {
                // read Item.isVideo()
                itemGetIsMediaVideo = Item.isVideo();
            }

            if ((dirtyFlags & 0x6L) != 0) {

                        // A null playing flag unboxes to false, so the overlay is VISIBLE until
                        // playing is set to true, which gives View.GONE.
                        boolean isPlaying = ViewDataBinding.safeUnbox(playing);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(isPlaying) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                        // read playing ? View.GONE : View.VISIBLE
                        overlayVisibility = isPlaying ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs when either input changed; both adapters receive the possibly null isVideo
            // value and the raw, possibly null, playing flag.
            TutorialBindingAdapter.bindVideoVisibility(this.frameLayout, itemGetIsMediaVideo, playing);
            TutorialBindingAdapter.bindImageVisibility(this.imageView, itemGetIsMediaVideo, playing);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // As written, titleView shows the item's getDescription() and subtitleView shows its
            // getTitle().
            TextViewBindingAdapter.setText(this.titleView, itemGetDescription);
            BindingAdaptersKt.setImagePosition(this.imageView, itemGetPosition);
            // The image gets both the URL and the local resource id, with null for the last two
            // arguments. bindVideo receives the same resource id plus the thumbnail view.
            BindingAdaptersKt.setImageWithPlaceholder(this.imageView, itemGetUrl, itemGetLocalRes, null, null);
            TextViewBindingAdapter.setText(this.subtitleView, itemGetCaption);
            TutorialBindingAdapter.bindVideo(this.videoPlayer, itemGetLocalRes, this.thumbnailView);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.overlayView.setVisibility(overlayVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
