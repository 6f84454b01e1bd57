/*
 * Holds the view references and the threshold variable for the clustered threshold list item. The
 * concrete subclass fills the fields from the inflated layout and renders the row from mThreshold.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold;

public abstract class ItemThresholdClusteredListBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView description;
    public final View iconBackground;
    /**
     * This is written through setThreshold in the subclass, whose executeBindings reads the item's
     * key as the icon source and its title as the description.
     */
    protected CounterListItemThreshold mThreshold;

    protected ItemThresholdClusteredListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView icon, AppCompatTextView description, View iconBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.description = description;
        this.iconBackground = iconBackground;
    }
}
