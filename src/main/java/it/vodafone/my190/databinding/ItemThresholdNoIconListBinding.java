/*
 * Declares the five view references and the threshold variable for a threshold row without an
 * icon. The root ConstraintLayout is kept as rootLayout so its height can be adjusted. The
 * subclass fills these fields from the mapped array and writes them from mThreshold.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold;

public abstract class ItemThresholdNoIconListBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView value;
    public final ProgressBar progressBar;
    /**
     * This is set only through setThreshold in the subclass, which also schedules the rebind that
     * reads it.
     */
    protected CounterListItemThreshold mThreshold;

    protected ItemThresholdNoIconListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, AppCompatTextView title, AppCompatTextView subtitle
            , AppCompatTextView value, ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.progressBar = progressBar;
    }
}
