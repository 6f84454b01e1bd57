/*
 * The views are set once by the protected constructor, which the generated subclass calls with the
 * views it finds. That subclass also implements setViewModel and keeps the model in mViewModel.
 * Both inflate overloads end in ViewDataBinding.inflateInternal, the short one passing the default
 * binding component, and the result is cast to this type.
 */
package com.lorrania.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrania.foundation.R;
import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator;
import com.lorrania.foundation.ui.tutorialView.TutorialViewModel;

/**
 * Base binding for R.layout.tutorial_custom_view_layout: the pager with its indicator, the
 * animation, the icon, the next icon and the two action buttons, plus the TutorialViewModel
 * variable.
 */
public abstract class TutorialCustomViewLayoutBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final BubblePageIndicator pageIndicator;

    public final ImageView iconImageView;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final ImageView nextIcon;

    public final ViewPager2 viewPager;

    /**
     * Null until setViewModel is first called; getViewModel returns the last model set.
     */
    protected TutorialViewModel mViewModel;

    /**
     * The view parameters must come in the order the subclass passes them; several share a type
     * (two ImageViews, two AppCompatButtons), so a swap would still compile but bind the wrong
     * view.
     */
    protected TutorialCustomViewLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LottieAnimationView animationView, BubblePageIndicator pageIndicator,
        ImageView iconImageView, AppCompatButton primaryButton, AppCompatButton secondaryButton,
        ImageView nextIcon, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.pageIndicator = pageIndicator;
        this.iconImageView = iconImageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.nextIcon = nextIcon;
        this.viewPager = viewPager;
    }

    /**
     * The subclass stores the model in mViewModel and schedules the rebind that carries it to the
     * views.
     */
    public abstract void setViewModel(TutorialViewModel viewModel);

    public TutorialViewModel getViewModel() {
        return mViewModel;
    }

    public static TutorialCustomViewLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TutorialCustomViewLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast only holds because this layout's binding class is this type.
        return (TutorialCustomViewLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.tutorial_custom_view_layout, root, attachToRoot, component);
    }
}
