/*
 * Declares the six view references and the threshold variable for a threshold row with an icon,
 * texts and a progress bar. The subclass supplies the views in the order its constructor pulls
 * them from the mapped array and writes them from mThreshold.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold;

public abstract class ItemThresholdListBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView value;
    public final View iconBackground;
    public final ProgressBar progressBar;
    /**
     * This is written only through setThreshold in the subclass, which also schedules the rebind
     * that reads it.
     */
    protected CounterListItemThreshold mThreshold;

    protected ItemThresholdListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle
            , AppCompatTextView value, View iconBackground, ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.iconBackground = iconBackground;
        this.progressBar = progressBar;
    }
}
