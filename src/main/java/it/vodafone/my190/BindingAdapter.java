/*
 * RecyclerView adapter that inflates one data-binding layout for every item and can add a single
 * footer row after the items. The footer exists only when the footer layout id is greater than
 * zero, which adds one to the count and puts the footer at position items.size(). Each bind sets
 * the row's variable to its item, or to null for the footer, then applies every extra variable and
 * flushes the bindings at once.
 */
package it.vodafone.my190;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class BindingAdapter extends RecyclerView.Adapter<BindingViewHolder> {
  private static final int VIEW_TYPE_ITEM = 1;
  private static final int VIEW_TYPE_FOOTER = 2;

  private List<?> items;
  private int layoutId;
  private int variableId;
  private LifecycleOwner lifecycleOwner;
  /**
   * Maps a binding variable id to a value that is set on every row, the footer included.
   */
  private Map<Integer, Object> extraBindings;
  private int footerLayoutId;
  /**
   * Either 0 or 1; it is added to items.size() in getItemCount.
   */
  private int footerCount;

  public BindingAdapter(List<?> items, int layoutId, int variableId, LifecycleOwner lifecycleOwner, Map<Integer, Object> extraBindings) {
    this.items = items;
    this.layoutId = layoutId;
    this.variableId = variableId;
    this.lifecycleOwner = lifecycleOwner;
    this.extraBindings = extraBindings;
    this.footerCount = 0;
  }

  public BindingAdapter(List<?> items, int layoutId, int variableId, LifecycleOwner lifecycleOwner, Map<Integer, Object> extraBindings, int footerLayoutId) {
    this(items, layoutId, variableId, lifecycleOwner, extraBindings);
    this.footerLayoutId = footerLayoutId;
    // A footer layout id of 0 or below means no footer, the same as using the five-argument
    // constructor.
    this.footerCount = footerLayoutId > 0 ? 1 : 0;
  }

  @Override
  public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding;
    if (viewType == VIEW_TYPE_FOOTER) {
      binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), footerLayoutId, parent, false);
    } else {
      binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
    }
    // With an owner set, LiveData-backed expressions in the layout update while the owner is
    // active.
    if (lifecycleOwner != null)
      binding.setLifecycleOwner(lifecycleOwner);
    return new BindingViewHolder<>(binding);
  }

  @Override
  public int getItemViewType(int position) {
    if (isFooterPosition(position))
      return VIEW_TYPE_FOOTER;
    else
      return VIEW_TYPE_ITEM;
  }

  // The footer sits right after the last item when a footer layout was given
  private boolean isFooterPosition(int position) {
    // Example: with 3 items and a footer, positions 0 to 2 are items and position 3 is the footer.
    return position == items.size() && footerCount == 1;
  }

  @Override
  public void onBindViewHolder(BindingViewHolder holder, int position) {
    ViewDataBinding binding = holder.getBinding();
    // At the footer position getItem returns null, so the footer layout sees a null item variable.
    binding.setVariable(variableId, getItem(position));
    if (extraBindings != null) {
      for (Integer key : extraBindings.keySet()) {
        binding.setVariable(key, extraBindings.get(key));
      }
    }
    // Applies the bindings now instead of on the next frame, so the row is measured with its data.
    binding.executePendingBindings();
  }

  @Override
  public int getItemCount() {
    // A null list gives 0 rows even when a footer layout was set.
    return items != null ? items.size() + footerCount : 0;
  }

  /**
   * No notify method is called here, so the caller has to trigger the refresh.
   */
  public void setItems(List<?> items) {
    this.items = items;
  }

  public List<?> getItems() {
    return items;
  }

  public Object getItem(int index) {
    // Any failure in get, such as an index past the end, returns null instead of throwing.
    try {
      return items.get(index);
    } catch (Throwable tr) {
      return null;
    }
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions, so an item's id changes when it moves.
    return position;
  }
}
