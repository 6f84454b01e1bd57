/*
 * Binds the right-top middle card layout. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with right_top_middle_card_view, and the binding that comes back
 * carries the card's header, title, subtitle, description and image views. It also carries two
 * ConstraintLayout Groups, each of which sets the visibility of all the views it references at
 * once.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightTopMiddleCardBindingModel;

/**
 * Base binding for the right-top middle card layout. Its model is set through setBindingModel,
 * which a subclass implements.
 */
public abstract class RightTopMiddleCardViewBinding extends ViewDataBinding {

    // variables
    protected RightTopMiddleCardBindingModel bindingModel;
    // views
    public final AppCompatTextView headerText;
    public final Group topGroup;
    public final TextView titleText;
    public final Group bottomGroup;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView descriptionText;

    /**
     * The binding component arrives as a plain Object and is passed unchanged to ViewDataBinding.
     * The view arguments are stored in the same order as the fields they fill.
     */
    protected RightTopMiddleCardViewBinding(Object _bindingComponent, View root, int localFieldCount
        , AppCompatTextView headerText, Group topGroup, TextView titleText, Group bottomGroup, ImageView imageView
        , TextView subtitleText, TextView descriptionText
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.topGroup = topGroup;
        this.titleText = titleText;
        this.bottomGroup = bottomGroup;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent(), the app-wide component, which is null when none
     * has been set.
     */
    public static RightTopMiddleCardViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RightTopMiddleCardViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only because right_top_middle_card_view inflates to this binding type.
        return (RightTopMiddleCardViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.right_top_middle_card_view, root, attachToRoot, component);
    }

    /**
     * Abstract, so each implementation decides how the model reaches the views.
     */
    public abstract void setBindingModel(it.vodafone.my190.banner.middlecards.bindingmodels.RightTopMiddleCardBindingModel BindingModel);

}
