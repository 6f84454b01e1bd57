/*
 * Declares the view references of the expandable counter layout and a threshold variable of type
 * CounterListItemThreshold. The constructor hands the root and observed-field count to
 * ViewDataBinding and stores each of the twelve views it receives unchanged, matching the order of
 * its parameters. It holds no binding logic of its own; subclasses supply that.
 */
package it.vodafone.my190.databinding;

import android.view.View;

public abstract class ExpandableCounterViewBinding extends androidx.databinding.ViewDataBinding {

    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    public final android.widget.LinearLayout detailsContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout progressContainer;
    public final android.widget.ImageView statusIcon;
    public final android.view.View separator;
    public final android.widget.ProgressBar progressBar;

    /**
     * Protected, so only subclasses assign it; it stays null until they do.
     */
    protected it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold threshold;

    /**
     * Parameter order must match the arguments a subclass passes, since several parameters share a
     * type and a swap would bind the wrong view without a compile error.
     */
    protected ExpandableCounterViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider, androidx.appcompat.widget.AppCompatImageView icon, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView valueText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView descriptionText, android.widget.LinearLayout detailsContainer, androidx.constraintlayout.widget.ConstraintLayout progressContainer, android.widget.ImageView statusIcon, android.view.View separator, android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.detailsContainer = detailsContainer;
        this.progressContainer = progressContainer;
        this.statusIcon = statusIcon;
        this.separator = separator;
        this.progressBar = progressBar;
    }

}
