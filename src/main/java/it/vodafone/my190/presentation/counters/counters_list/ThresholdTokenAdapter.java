package it.vodafone.my190.presentation.counters.counters_list;

import android.arch.lifecycle.h;
import android.databinding.ViewDataBinding;
import android.databinding.f;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import it.vodafone.my190.BindingAdapter;
import it.vodafone.my190.BindingViewHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.presentation.counters.counters_list.model.ItemThresholdModel;

import java.util.List;
import java.util.Map;

/**
 * Shows threshold items that have a limit with the token layout, and every other item with the
 * base layout.
 */
public class ThresholdTokenAdapter extends BindingAdapter {

    @Override
    public RecyclerView.w a(ViewGroup parent, int viewType) {
        // Creation goes through c so that view type 3 gets the token layout.
        return c(parent, viewType);
    }

    public ThresholdTokenAdapter(List<?> items, int layoutId, int modelId, h lifecycleOwner, Map<Integer, Object> viewModels) {
        super(items, layoutId, modelId, lifecycleOwner, viewModels);
    }

    @Override
    public int a(int position) {
        Object item = getItem(position);

        // Threshold items with a limit are shown with the token layout
        if (item instanceof ItemThresholdModel) {
            // A non-null limit selects view type 3, which c inflates as item_threshold_token_list.
            // A null limit keeps the base view type.
            return ((ItemThresholdModel) item).limit != null ? 3 : super.a(position);
        } else {
            return super.a(position);
        }
    }

    @Override
    public BindingViewHolder c(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            ViewDataBinding binding = f.a(LayoutInflater.from(parent.getContext()), R.layout.item_threshold_token_list, parent, false);

            return new BindingViewHolder<>(binding);
        } else {
            // Every other view type is created by the base adapter.
            return super.c(parent, viewType);
        }
    }

    @Override
    public void a(BindingViewHolder holder, int position) {
        super.a(holder, position);
    }
}
