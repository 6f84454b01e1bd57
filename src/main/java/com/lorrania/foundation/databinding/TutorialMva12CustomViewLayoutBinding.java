/*
 * Abstract binding for the tutorial_mva12_custom_view_layout layout that exposes its animation
 * view, two guidelines, pager, background and logo images, action button and page indicator as
 * final fields, plus the TutorialViewModel variable. Subclasses implement setViewModel, while
 * getViewModel returns the stored mViewModel, which is null until a model is set. The inflate
 * overloads create the binding from R.layout.tutorial_mva12_custom_view_layout, and the
 * three-argument form passes DataBindingUtil's default component.
 */
package com.lorrania.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrania.foundation.R;
import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator;
import com.lorrania.foundation.ui.tutorialView.TutorialViewModel;

public abstract class TutorialMva12CustomViewLayoutBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final Guideline topGuideline;

    public final Guideline bottomGuideline;

    public final ViewPager2 pager;

    public final ImageView backgroundImage;

    public final AppCompatButton actionButton;

    public final ImageView logoImage;

    public final BubblePageIndicator pageIndicator;

    protected TutorialViewModel mViewModel;

    protected TutorialMva12CustomViewLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LottieAnimationView animationView, Guideline topGuideline,
        Guideline bottomGuideline, ViewPager2 pager, ImageView backgroundImage,
        AppCompatButton actionButton, ImageView logoImage, BubblePageIndicator pageIndicator) {
        // _localFieldCount is handed to ViewDataBinding as the number of observable slots the
        // subclass uses; the view arguments are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.pager = pager;
        this.backgroundImage = backgroundImage;
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.pageIndicator = pageIndicator;
    }

    /**
     * A subclass decides how storing the model schedules a rebind of the views above.
     */
    public abstract void setViewModel(TutorialViewModel viewModel);

    public TutorialViewModel getViewModel() {
        return mViewModel;
    }

    public static TutorialMva12CustomViewLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TutorialMva12CustomViewLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal creates the binding for this layout, and the cast assumes it is a
        // TutorialMva12CustomViewLayoutBinding.
        return (TutorialMva12CustomViewLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.tutorial_mva12_custom_view_layout, root, attachToRoot, component);
    }
}
