/*
 * RecyclerView holder that keeps a generated data binding and uses the binding's root as the item
 * view, so the adapter can rebind it.
 */
package it.vodafone.my190;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    /*
     * Data binding
     */
    private T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }

}
