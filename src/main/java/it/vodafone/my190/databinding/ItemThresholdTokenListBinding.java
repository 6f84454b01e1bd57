/*
 * Abstract binding for one threshold row in a counters list. It holds the six views of the row and
 * the CounterListItemThreshold bound to them. A subclass does the work of turning that item into
 * view state. The constructor passes the binding component, the root and the count of observed
 * fields up to ViewDataBinding, then stores each view.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold;

public abstract class ItemThresholdTokenListBinding extends ViewDataBinding {
    public final AppCompatImageView icon;

    public final View iconBackground;

    public final AppCompatTextView labelText;

    public final RecyclerView tokenList;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView valueText;

    /**
     * Stays null until a subclass sets it; the subclass reads it on each bind pass.
     */
    protected CounterListItemThreshold mThreshold;

    /**
     * The views arrive in a different order from the field declarations, so a subclass must pass
     * them in exactly this parameter order. Several share the type AppCompatTextView, so a swap
     * would still compile.
     */
    protected ItemThresholdTokenListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView icon, AppCompatTextView valueText, AppCompatTextView labelText,
        AppCompatTextView subtitleText, View iconBackground, RecyclerView tokenList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.valueText = valueText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.iconBackground = iconBackground;
        this.tokenList = tokenList;
    }
}
