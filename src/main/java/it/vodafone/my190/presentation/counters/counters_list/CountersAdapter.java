/*
 * Binds counter rows the same way as the shared BindingAdapter, with one extra binding variable
 * set for each row.
 */
package it.vodafone.my190.presentation.counters.counters_list;

import androidx.lifecycle.LifecycleOwner;

import it.vodafone.my190.BindingAdapter;
import it.vodafone.my190.BindingViewHolder;

import java.util.List;
import java.util.Map;

public class CountersAdapter extends BindingAdapter {

    public CountersAdapter(List<?> items, int layoutId, int modelId, LifecycleOwner lifecycleOwner, Map<Integer, Object> viewModels) {
        super(items, layoutId, modelId, lifecycleOwner, viewModels);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // also exposes the item position to the layout
        holder.getBinding().setVariable(25, position);

        // The extra variable is set before the base binding runs, so it is already in place when
        // the base class applies the item.
        super.onBindViewHolder(holder, position);
    }

}
