/*
 * RecyclerView adapter that adds a category row to BindAdapterGeneral. SectionsItem entries get
 * view type 0, are inflated from preferences_row_category, and have the item bound before the base
 * binding runs. All other items use the base class's type, creation and binding.
 */
package it.vodafone.my190.preferences;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import it.vodafone.my190.BindAdapterGeneral;
import it.vodafone.my190.CustomViewHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.model.net.configuration.preferences.SectionsItem;

import java.util.List;
import java.util.Map;

public class PreferencesAdapter extends BindAdapterGeneral {
    public PreferencesAdapter(List list, int layoutId, int variableId, LifecycleOwner lifecycleOwner, Map map) {
        super(list, layoutId, variableId, lifecycleOwner, map);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Non-section items take the base type, so the base must not return 0 for its own rows, or
        // they would be built with the category layout.
        return item instanceof SectionsItem ? 0 : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, int position) {
        if (viewHolder.getItemViewType() == 0) {
            // 54 is the data binding variable id of the category row
            viewHolder.getBinding().setVariable(54, getItem(position));
        }
        // The base binding still runs for category rows, after the extra variable has been set.
        super.onBindViewHolder(viewHolder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // attachToParent is false because the RecyclerView adds the row view to the parent
            // itself.
            return new CustomViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.preferences_row_category, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
