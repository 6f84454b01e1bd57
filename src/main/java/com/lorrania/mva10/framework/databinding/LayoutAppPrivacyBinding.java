/*
 * Abstract binding for the app-privacy layout. It keeps the AppPrivacyViewModel reference and
 * exposes ten views as public final fields, so callers can reach them directly. The constructor
 * only stores the views handed to it. LayoutAppPrivacyBindingImpl picks those views out of its
 * mapped bindings array and performs the actual binding. The static inflate helpers inflate
 * R.layout.layout_app_privacy and return it typed as this class.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.R;

public abstract class LayoutAppPrivacyBinding extends ViewDataBinding {
    @androidx.annotation.Nullable
    protected  com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui.AppPrivacyViewModel mViewModel;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView toggleIconView;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondTitleView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondIconView;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondSubtitleView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstToggleIconView;
    /**
     * Shares its visibility with an inner ConstraintLayout; in the implementation both take the
     * value of viewModel.getVisibility().
     */
    @androidx.annotation.NonNull
    public final View divider;


    protected LayoutAppPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView titleView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.TextView subtitleView
        , androidx.appcompat.widget.AppCompatImageView toggleIconView
        , android.widget.TextView secondTitleView
        , androidx.appcompat.widget.AppCompatImageView secondIconView
        , android.widget.TextView secondSubtitleView
        , androidx.appcompat.widget.AppCompatImageView firstToggleIconView
        , View divider
    ) {
        // _localFieldCount is the number of observable slots; the implementation passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.toggleIconView = toggleIconView;
        this.secondTitleView = secondTitleView;
        this.secondIconView = secondIconView;
        this.secondSubtitleView = secondSubtitleView;
        this.firstToggleIconView = firstToggleIconView;
        this.divider = divider;
    }
    /**
     * The implementation marks bit 0x10 and requests a rebind, so every view is recomputed on the
     * next pass.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui.AppPrivacyViewModel ViewModel);

    public com.lorrania.mva10.framework.settings.ui.settings.appprivacy.ui.AppPrivacyViewModel getViewModel() {
        return mViewModel;
    }
    @androidx.annotation.NonNull
    public static LayoutAppPrivacyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
) {
        // When no component is given, DataBindingUtil.getDefaultComponent() is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static LayoutAppPrivacyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot
, @androidx.annotation.Nullable Object component) {
        // The cast relies on layout_app_privacy being bound to this class.
        return ((LayoutAppPrivacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_privacy, root, attachToRoot, component)
        );
    }
}
