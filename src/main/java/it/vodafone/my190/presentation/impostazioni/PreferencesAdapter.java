/*
 * Extends BindingAdapter so one flat list can mix section header rows with ordinary rows.
 * SectionsItem entries get view type 0 and are inflated from preferences_row_category. A header
 * has its item set on binding variable 22 before the base class binds the holder. Every other item
 * keeps the base adapter's view type, layout and binding.
 */
package it.vodafone.my190.presentation.impostazioni;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import it.vodafone.my190.BindingAdapter;
import it.vodafone.my190.BindingViewHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.model.net.preferences.SectionsItem;

import java.util.List;
import java.util.Map;

public class PreferencesAdapter extends BindingAdapter {

    public PreferencesAdapter(List<?> items, int layoutId, int varBR, LifecycleOwner lifecycleOwner, Map<Integer, Object> bindingMap) {
        super(items, layoutId, varBR, lifecycleOwner, bindingMap);
    }

    // View type 0 marks a section header row
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof SectionsItem)
            return 0;
        return super.getItemViewType(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.preferences_row_category, parent, false);
            return new BindingViewHolder<>(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {

        // The header's item is set first, and the base bind still runs afterwards for every
        // holder, headers included.
        if (holder.getItemViewType() == 0)
            holder.getBinding().setVariable(22, getItem(position));

        super.onBindViewHolder(holder, position);
    }
}
