/*
 * Shows a list of image items, inflating each row from the layout id its item reports and
 * forwarding taps on the row, or on any view nested inside it, to the constructor callback with
 * the row's adapter position and the tapped view. The list is either replaced wholesale by
 * updateItems or edited one position at a time, and each change is followed by the matching notify
 * call so the view refreshes.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixvoza.lib.seclibng.customerchannel.ui.ImageItemViewModel

class RecyclerViewAdapter(private val clickListener: (Int, View) -> Unit = { _, _ -> }) : RecyclerView.Adapter<ImageItemViewHolder>() {
    private var itemViewModels: MutableList<ImageItemViewModel> = mutableListOf()

    override fun getItemCount(): Int {
        return itemViewModels.size
    }

    // The layout id doubles as the view type, so onCreateViewHolder receives it and inflates it
    // directly.
    override fun getItemViewType(position: Int): Int {
        return itemViewModels[position].layoutId
    }

    fun removeItem(position: Int) {
        itemViewModels.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateItem(position: Int, item: ImageItemViewModel) {
        itemViewModels[position] = item
        notifyItemChanged(position)
    }

    fun updateItems(items: List<ImageItemViewModel>?) {
        // A null list clears the adapter; the copy keeps later removeItem or updateItem edits off
        // the caller's list.
        itemViewModels = items?.toMutableList() ?: mutableListOf()
        notifyDataSetChanged()
    }

    // Recurses into nested groups so every descendant, not only direct children, gets the same
    // listener.
    private fun addClickListeners(parent: ViewGroup, listener: View.OnClickListener) {
        for (i in 0 until parent.childCount) {
            parent.getChildAt(i).setOnClickListener(listener)
            if (parent.getChildAt(i) is ViewGroup) {
                addClickListeners(parent.getChildAt(i) as ViewGroup, listener)
            }
        }
    }

    override fun onBindViewHolder(holder: ImageItemViewHolder, position: Int) {
        val item = itemViewModels[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ImageItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        val holder = ImageItemViewHolder(view)

        val listener = View.OnClickListener { v ->
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                clickListener(position, v)
            }
        }
        view.setOnClickListener(listener)
        if (view is ViewGroup) {
            addClickListeners(view, listener)
        }

        return holder
    }
}
