/*
 * Declares the bindable inputs and view references for a menu top header. The seven views are
 * stored as public final fields in the order the constructor receives them. The five bindable
 * inputs are a menu view model, an anchor click handler, a placeholder replacer, a secondary menu
 * entry and a main menu entry. A concrete subclass must implement all five setters and decide how
 * these inputs reach the views.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class MenuTopHeaderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so the implementing subclass can read them during binding and in click handling.
     */
    @Bindable
    protected it.vodafone.my190.presentation.menu.MenuViewModel mViewModel;
    @Bindable
    protected it.vodafone.my190.presentation.deeplinking.AnchorClickHandler mAnchorClickHandler;
    @Bindable
    protected it.vodafone.my190.PlaceHolderReplacer mPlaceHolderReplacer;
    @Bindable
    protected it.vodafone.my190.model.net.menu.model.MenuEntry mSecondaryMenuEntry;
    @Bindable
    protected it.vodafone.my190.model.net.menu.model.MenuEntry mMenuEntry;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tappableLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;

    /**
     * The local field count and each view come from the subclass; this constructor only stores the
     * views after the base class has taken the root and count.
     */
    protected MenuTopHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon
        , androidx.constraintlayout.widget.ConstraintLayout tappableLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tappableLayout = tappableLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
    /**
     * Each setter receives a possibly null value, so an implementation must accept null for every
     * input.
     */
    public abstract void setViewModel(@Nullable it.vodafone.my190.presentation.menu.MenuViewModel ViewModel);
    public abstract void setAnchorClickHandler(@Nullable it.vodafone.my190.presentation.deeplinking.AnchorClickHandler AnchorClickHandler);
    public abstract void setPlaceHolderReplacer(@Nullable it.vodafone.my190.PlaceHolderReplacer PlaceHolderReplacer);
    public abstract void setSecondaryMenuEntry(@Nullable it.vodafone.my190.model.net.menu.model.MenuEntry SecondaryMenuEntry);
    public abstract void setMenuEntry(@Nullable it.vodafone.my190.model.net.menu.model.MenuEntry MenuEntry);
}
