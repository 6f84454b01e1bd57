/*
 * Wraps a data binding as a RecyclerView holder. The binding's root is the item view, and the
 * binding is kept for later rebinding.
 */
package it.vodafone.my190

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class CustomViewHolder<T : ViewDataBinding> : RecyclerView.ViewHolder {

    private val binding: T

    constructor(viewDataBinding: T) : super(viewDataBinding.root) {
        this.binding = viewDataBinding
    }

    fun getBinding(): T {
        return binding
    }
}
