/*
 * Holds the single ExpandableCounterView that forms the whole layout. No data variable is
 * declared, so nothing in the binding writes to that view.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.customview.ExpandableCounterView;

public abstract class ItemThresholdNextListBinding extends ViewDataBinding {
    public final ExpandableCounterView expandableCounter;

    protected ItemThresholdNextListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ExpandableCounterView expandableCounter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableCounter = expandableCounter;
    }
}
