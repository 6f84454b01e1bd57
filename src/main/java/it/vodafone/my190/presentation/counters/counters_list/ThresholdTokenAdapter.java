package it.vodafone.my190.presentation.counters.counters_list;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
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
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creation goes through createItemViewHolder so that view type 3 gets the token layout.
        return createItemViewHolder(parent, viewType);
    }

    public ThresholdTokenAdapter(List<?> items, int layoutId, int modelId, LifecycleOwner lifecycleOwner, Map<Integer, Object> viewModels) {
        super(items, layoutId, modelId, lifecycleOwner, viewModels);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);

        // Threshold items with a limit are shown with the token layout
        if (item instanceof ItemThresholdModel) {
            // A non-null limit selects view type 3, which createItemViewHolder inflates as item_threshold_token_list.
            // A null limit keeps the base view type.
            return ((ItemThresholdModel) item).limit != null ? 3 : super.getItemViewType(position);
        } else {
            return super.getItemViewType(position);
        }
    }

    public BindingViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_threshold_token_list, parent, false);

            return new BindingViewHolder<>(binding);
        } else {
            // Every other view type is created by the base adapter.
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
