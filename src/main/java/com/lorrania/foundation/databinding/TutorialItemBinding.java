/*
 * Abstract binding for the tutorial_item layout that holds final references to the title, image,
 * overlay, subtitle, thumbnail and video player views, along with two bound variables: an item and
 * a playing flag. Subclasses implement setItem and setPlaying, and the getters return the stored
 * fields. The inflate overloads build the binding from R.layout.tutorial_item, and the short
 * overload passes DataBindingUtil's default component.
 */
package com.lorrania.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorrania.foundation.R;
import com.lorrania.foundation.ui.tutorialView.TutorialItem;

public abstract class TutorialItemBinding extends ViewDataBinding {

    public final TextView titleView;

    public final ImageView imageView;

    public final View overlayView;

    public final TextView subtitleView;

    public final ImageView thumbnailView;

    public final PlayerView videoPlayer;

    protected TutorialItem mItem;

    /**
     * The flag is boxed, so it is null until setPlaying stores a value.
     */
    protected Boolean mPlaying;

    protected TutorialItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, ImageView imageView, View overlayView, TextView subtitleView,
        ImageView thumbnailView, PlayerView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.overlayView = overlayView;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setItem(TutorialItem item);

    public TutorialItem getItem() {
        return mItem;
    }

    public abstract void setPlaying(Boolean playing);

    public Boolean getPlaying() {
        return mPlaying;
    }

    public static TutorialItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TutorialItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal creates the binding for R.layout.tutorial_item, and the cast assumes
        // that binding is a TutorialItemBinding.
        return (TutorialItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_item, root, attachToRoot, component);
    }
}
