/*
 * Base for a counter row binding: it keeps the icon, amount, subtitle, badge, icon background and
 * token list views as final fields, and the ItemThresholdModel being shown in mCounter.
 * CounterItemBinding2 extends it, passes views from its mapped bindings array and writes mCounter
 * through setCounter.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class BaseCounterBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final AppCompatTextView amount;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView badge;

    public final View iconBackground;

    public final RecyclerView list;

    /**
     * This is null until a counter is set, so any code reading it must handle null.
     */
    protected it.vodafone.my190.presentation.counters.counters_list.model.ItemThresholdModel mCounter;

    protected BaseCounterBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , AppCompatImageView icon
        , AppCompatTextView amount
        , AppCompatTextView subtitle
        , AppCompatTextView badge
        , View iconBackground
        , RecyclerView list
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.icon = icon;
        this.amount = amount;
        this.subtitle = subtitle;
        this.badge = badge;
        this.iconBackground = iconBackground;
        this.list = list;
    }
}
