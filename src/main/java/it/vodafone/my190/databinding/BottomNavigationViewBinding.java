/*
 * Declares the bottom bar's binding surface: the root layout, four included item bindings, the
 * center icon and an inner container as final views, plus three variables set through abstract
 * setters. BottomNavigationViewBindingImpl fills the views from the mapped layout and implements
 * the setters, each of which stores its value in the protected field and schedules a rebind.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.main.MainPresenter;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;

public abstract class BottomNavigationViewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BottomNavigationViewItemBinding navItemFirst;
    @NonNull
    public final BottomNavigationViewItemBinding navItemSecond;
    @NonNull
    public final BottomNavigationViewItemBinding navItemThird;
    @NonNull
    public final BottomNavigationViewItemBinding navItemFourth;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Read by the implementation at each rebind and handed to all four items. Null is allowed and
     * is passed on as null.
     */
    protected LiveEventManager eventManager;

    protected AnchorClickHandler anchorClickHandler;

    /**
     * Source of the five tab entries. The implementation also reads this field again at click
     * time, so the center click uses whichever presenter is set at that moment.
     */
    protected MainPresenter presenter;

    protected BottomNavigationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, BottomNavigationViewItemBinding navItemFirst,
            BottomNavigationViewItemBinding navItemSecond, BottomNavigationViewItemBinding navItemThird,
            BottomNavigationViewItemBinding navItemFourth, AppCompatImageView iconImage,
            ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.navItemFirst = navItemFirst;
        this.navItemSecond = navItemSecond;
        this.navItemThird = navItemThird;
        this.navItemFourth = navItemFourth;
        this.iconImage = iconImage;
        this.container = container;
    }

    public abstract void setEventManager(@Nullable LiveEventManager eventManager);

    public abstract void setAnchorClickHandler(@Nullable AnchorClickHandler anchorClickHandler);

    public abstract void setPresenter(@Nullable MainPresenter presenter);
}
