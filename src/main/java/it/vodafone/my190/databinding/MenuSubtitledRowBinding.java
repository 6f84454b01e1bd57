/*
 * Declares the bindable state and view references for a menu row made of an icon, a title, a
 * subtitle and a guideline inside a constraint layout. A concrete subclass implements the two
 * setters and the binding logic.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class MenuSubtitledRowBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so the subclass can read them both when binding and at click time.
     */
    @Bindable
    protected it.vodafone.my190.model.net.menu.model.MenuEntry mMenuEntry;
    @Bindable
    protected it.vodafone.my190.presentation.deeplinking.AnchorClickHandler mAnchorClickHandler;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline subGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowLayout;

    /**
     * The parameter order (title and rowLayout before subGuideline) differs from the field order,
     * so callers must pass views in parameter order.
     */
    protected MenuSubtitledRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView subtitle
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.constraintlayout.widget.ConstraintLayout rowLayout
        , androidx.constraintlayout.widget.Guideline subGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.rowLayout = rowLayout;
        this.subGuideline = subGuideline;
    }
    public abstract void setMenuEntry(@Nullable it.vodafone.my190.model.net.menu.model.MenuEntry MenuEntry);
    public abstract void setAnchorClickHandler(@Nullable it.vodafone.my190.presentation.deeplinking.AnchorClickHandler AnchorClickHandler);
}
