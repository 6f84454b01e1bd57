/*
 * Declares the view references and the binding-model variable of the discover card layout, plus
 * static factories that inflate R.layout.discover_card_view into a binding. The three-argument
 * inflate uses DataBindingUtil's default component; the four-argument one passes a given component
 * to inflateInternal and casts the result to this type. Subclasses implement setBindingModel.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.bottomcard.discover.DiscoverCardBindingModel;

public abstract class DiscoverCardViewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView alertIcon;
    public final AppCompatImageView clickIcon;
    public final View clickView;
    public final CardView alertContainer;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;

    /**
     * Holds the last model passed to setBindingModel; null until then.
     */
    protected DiscoverCardBindingModel bindingModel;

    protected DiscoverCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, AppCompatImageView alertIcon, AppCompatImageView clickIcon, View clickView, CardView alertContainer, Guideline leftGuideline, Guideline rightGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.alertIcon = alertIcon;
        this.clickIcon = clickIcon;
        this.clickView = clickView;
        this.alertContainer = alertContainer;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
    }

    public abstract void setBindingModel(DiscoverCardBindingModel bindingModel);

    /**
     * Delegates with the default binding component, so both overloads end in the same
     * inflateInternal call.
     */
    public static DiscoverCardViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(
                        inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DiscoverCardViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true the inflated views are added to root, as with LayoutInflater.
        return (DiscoverCardViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.discover_card_view, root, attachToRoot, bindingComponent);
    }
}
