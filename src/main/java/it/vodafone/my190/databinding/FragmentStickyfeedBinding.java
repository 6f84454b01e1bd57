/*
 * Abstract binding for the sticky feed layout. It exposes a recycler, an image, an animation view
 * and title and subtitle texts, and holds a sticky feed view model for a subclass to bind. The
 * constructor only stores the views it is given, and no static inflate helpers are declared here.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModel;

public abstract class FragmentStickyfeedBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView stickyfeedRecycler;
    public final androidx.appcompat.widget.AppCompatImageView stickyfeedImage;
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * Protected so the subclass that implements setViewModel can store and read it during rebinds.
     */
    protected StickyFeedViewModel mVm;

    protected FragmentStickyfeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView stickyfeedRecycler,
        androidx.appcompat.widget.AppCompatImageView stickyfeedImage,
        com.airbnb.lottie.LottieAnimationView loadingAnimation,
        androidx.appcompat.widget.AppCompatTextView titleText,
        androidx.appcompat.widget.AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stickyfeedRecycler = stickyfeedRecycler;
        this.stickyfeedImage = stickyfeedImage;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(StickyFeedViewModel vm);

}
