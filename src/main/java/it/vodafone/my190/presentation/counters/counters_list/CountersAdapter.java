package it.vodafone.my190.presentation.counters.counters_list;

import android.arch.lifecycle.h;

import it.vodafone.my190.BindingAdapter;
import it.vodafone.my190.BindingViewHolder;

import java.util.List;
import java.util.Map;

public class CountersAdapter extends BindingAdapter {

    public CountersAdapter(List<?> items, int layoutId, int modelId, h lifecycleOwner, Map<Integer, Object> viewModels) {
        super(items, layoutId, modelId, lifecycleOwner, viewModels);
    }

    @Override
    public void a(BindingViewHolder holder, int position) {
        // also exposes the item position to the layout
        holder.getBinding().a(25, position);

        super.a(holder, position);
    }

}
