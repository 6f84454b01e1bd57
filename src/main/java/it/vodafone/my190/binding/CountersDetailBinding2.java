/*
 * Abstract data-binding base that holds a counters detail item for subclasses to bind; its
 * constructor passes the binding component, root view and observed-field count to ViewDataBinding.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.presentation.counters.counters_detail.CountersDetailItem;

public abstract class CountersDetailBinding2 extends ViewDataBinding {
 protected CountersDetailItem countersDetailModel;
    protected CountersDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
        int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
