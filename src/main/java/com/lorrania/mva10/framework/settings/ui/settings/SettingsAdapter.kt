/*
 * Shows SettingsItemUIModel rows in a RecyclerView: submitList hands a list to ListAdapter, which
 * diffs it with DiffUtilsCallback, and each row gets a new SettingsItemViewModel set on its
 * SettingsItemBinding.
 */
package com.lorrania.mva10.framework.settings.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lorrania.mva10.framework.databinding.SettingsItemBinding

class SettingsAdapter
    : ListAdapter<SettingsItemUIModel, SettingsAdapter.ViewHolder>(DiffUtilsCallback()) {

    /***
     * [ViewHolder] for the main items [SettingsItemUIModel]
     */
    class ViewHolder(
        private val binding: SettingsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SettingsItemUIModel) {
            // A new view model is made on every bind, so a recycled holder shows only the item it
            // was last bound to.
            binding.viewModel = SettingsItemViewModel(item = item)
        }
    }

    /***
     * [DiffUtil] for comparing old [SettingsItemUIModel] items to
     * new in recycler view
     */
    class DiffUtilsCallback: DiffUtil.ItemCallback<SettingsItemUIModel>() {
        override fun areItemsTheSame(
            oldItem: SettingsItemUIModel,
            newItem: SettingsItemUIModel
        ): Boolean {
           // Items count as the same only when all four fields are equal, so an edited title makes
           // DiffUtil remove and reinsert the row instead of changing it in place.
           return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SettingsItemUIModel,
            newItem: SettingsItemUIModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    /***
     * Simple implementation for the [ViewHolder.bind] method
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // currentList is the list last applied by submitList, so the bound item matches what
        // DiffUtil dispatched.
        currentList[position]?.let { holder.bind(item = it) }
    }

    /***
     * Simple implementation for the [SettingsAdapter.ViewHolder] creation method
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            SettingsItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }


}
