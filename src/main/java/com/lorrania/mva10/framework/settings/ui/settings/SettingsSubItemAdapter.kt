/*
 * Lists a fixed ArrayList of SettingsSubItemUIModel rows with two row layouts: getItemViewType
 * returns the item's type value, onCreateViewHolder inflates a text row for DEFAULT_TYPE and a
 * custom row otherwise, and onBindViewHolder dispatches on the holder class. The list is taken at
 * construction and never diffed.
 */
package com.lorrania.mva10.framework.settings.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrania.mva10.framework.databinding.SettingsCustomSubItemBinding
import com.lorrania.mva10.framework.databinding.SettingsSubItemBinding
import com.lorrania.mva10.framework.settings.models.SettingsSubItemType

/***
 * Adapter for listing [SettingsSubItemUIModel]
 *
 * @param settingsItems those will be listed to the user
 */
class SettingsSubItemAdapter(private var settingsItems: ArrayList<SettingsSubItemUIModel>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return settingsItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder compares against the same type.value, so both must use one numbering.
        return settingsItems[position].type.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = settingsItems[position]
        when (holder) {
            is ViewHolder -> holder.bind(item)
            is CustomViewHolder -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == SettingsSubItemType.DEFAULT_TYPE.value) {
            ViewHolder(SettingsSubItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
        } else {
            // Any view type other than DEFAULT_TYPE, CUSTOM_TYPE included, gets the custom layout.
            CustomViewHolder(SettingsCustomSubItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
        }
    }

    /***
     * [ViewHolder] for the [SettingsSubItemUIModel] items
     */
    class ViewHolder(private val binding: SettingsSubItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /***
         * Method for binding [SettingsSubItemUIModel] to current [ViewHolder]
         *
         * @param item which will be binded in [ViewHolder]
         * */
        fun bind(item: SettingsSubItemUIModel) {
            // Each bind wraps the item in a new SettingsSubItemViewModel, whose onClick calls the
            // item's onItemClicked when set.
            binding.model = SettingsSubItemViewModel(item)
        }
    }

    class CustomViewHolder(private val binding: SettingsCustomSubItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SettingsSubItemUIModel) {
            // Only the interface is bound; the item's title, icon and click handler are not used
            // here.
            binding.item = item.settingsSubItemInterface
        }
    }
}
