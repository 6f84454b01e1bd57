/*
 * Declares the typed view references and the static inflate entry points for the counters_view
 * layout, on top of ViewDataBinding. The inflate overloads go through
 * ViewDataBinding.inflateInternal, which returns the binding object for that layout, cast back to
 * this type. Callers then pass a CountersBindingModel and a CountersPageChangeCallback through the
 * abstract setters. Each view field is fixed by the constructor, and the two protected fields hold
 * the variables a subclass binds.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.CountersPageChangeCallback;
import it.vodafone.my190.counters.bindingmodels.CountersBindingModel;

public abstract class CountersViewBinding extends ViewDataBinding {
    public final AppCompatTextView actionText1;
    public final AppCompatTextView actionText2;
    public final AppCompatTextView actionText3;
    public final AppCompatTextView actionText4;
    public final AppCompatTextView actionText5;
    public final BubblePageIndicator pageIndicator;
    public final ViewPager2 pager;
    public final AppCompatTextView counterText1;
    public final AppCompatTextView counterText2;
    public final AppCompatTextView counterText3;
    public final View divider1;
    public final View divider2;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView detailText1;
    public final AppCompatTextView detailText2;
    public final LottieAnimationView animationView;
    public final AppCompatTextView footerText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView actionText6;
    /**
     * This is the value getBindingModel returns; it stays null until a subclass assigns it.
     */
    protected CountersBindingModel bindingModel;
    /**
     * Unlike bindingModel, this field has no getter here, so only subclasses read it.
     */
    protected CountersPageChangeCallback pageChangeCallback;

    /**
     * Stores the views a subclass has already located in the inflated layout; _localFieldCount is
     * the number of observable fields the subclass may watch, and it is passed straight to
     * ViewDataBinding.
     */
    protected CountersViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView actionText1, AppCompatTextView actionText2,
            AppCompatTextView actionText3, AppCompatTextView actionText4,
            AppCompatTextView actionText5, BubblePageIndicator pageIndicator, ViewPager2 pager,
            AppCompatTextView counterText1, AppCompatTextView counterText2,
            AppCompatTextView counterText3, View divider1, View divider2,
            AppCompatImageView iconImage, AppCompatTextView detailText1,
            AppCompatTextView detailText2, LottieAnimationView animationView,
            AppCompatTextView footerText, AppCompatTextView labelText,
            AppCompatTextView subtitleText, AppCompatTextView titleText,
            AppCompatTextView valueText, AppCompatTextView actionText6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText1 = actionText1;
        this.actionText2 = actionText2;
        this.actionText3 = actionText3;
        this.actionText4 = actionText4;
        this.actionText5 = actionText5;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.counterText1 = counterText1;
        this.counterText2 = counterText2;
        this.counterText3 = counterText3;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.iconImage = iconImage;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.animationView = animationView;
        this.footerText = footerText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.actionText6 = actionText6;
    }

    public static CountersViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component registered on DataBindingUtil, which is null
        // if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CountersViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters, as with LayoutInflater.inflate.
        return (CountersViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.counters_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Abstract so the concrete binding decides which views depend on the model and how they are
     * refreshed.
     */
    public abstract void setBindingModel(CountersBindingModel bindingModel);

    public CountersBindingModel getBindingModel() {
        return bindingModel;
    }

    public abstract void setPageChangeCallback(CountersPageChangeCallback pageChangeCallback);
}
