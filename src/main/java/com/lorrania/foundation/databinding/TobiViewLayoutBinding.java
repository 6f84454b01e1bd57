/*
 * Base binding for the Tobi layout, with its two views and the TobiViewModel variable. The
 * generated subclass implements setViewModel and stores the model in mViewModel. It then schedules
 * a rebind that reads the model's observable fields into these views.
 */
package com.lorrania.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrania.foundation.R;
import com.lorrania.foundation.ui.tobi.TobiViewModel;

/**
 * Base binding for R.layout.tobi_view_layout: the Lottie animation and the static image shown in
 * TOBILESS mode, driven by a TobiViewModel.
 */
public abstract class TobiViewLayoutBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final ImageView tobiLessImage;

    /**
     * Null until setViewModel is first called; getViewModel returns the last model set.
     */
    protected TobiViewModel mViewModel;

    protected TobiViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animationView, ImageView tobiLessImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.tobiLessImage = tobiLessImage;
    }

    /**
     * The subclass marks the model dirty and requests a rebind, so the new model's fields reach
     * the views on the next pass.
     */
    public abstract void setViewModel(TobiViewModel viewModel);

    public TobiViewModel getViewModel() {
        return mViewModel;
    }

    public static TobiViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate overloads end here; the short one supplies the default binding component.
     */
    public static TobiViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return (TobiViewLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.tobi_view_layout, root, attachToRoot, component);
    }
}
