/*
 * Shows a list of language items in which only one radio button is checked at a time. The checked
 * row starts as the item whose id matches data.selectedLanguageId, found while binding. A click
 * then moves the selection, writes the new id back into data, calls data.onItemClicked and redraws
 * the old and new rows.
 */
package com.lorrania.mva10.framework.settings.ui.settings.applanguage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrania.mva10.framework.databinding.AppLanguageItemBinding
import com.lorrania.mva10.framework.settings.models.AppLanguageData
import com.lorrania.mva10.framework.settings.models.AppLanguageItemModel

class AppLanguageAdapter(val data: AppLanguageData) :
    RecyclerView.Adapter<AppLanguageAdapter.ViewHolder>() {

    /**
     * Adapter position of the checked row; -1 means none has been found yet.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AppLanguageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every item must be an AppLanguageItemModel, or the cast throws.
        holder.bind(data.items[position] as AppLanguageItemModel)
        holder.bindSelection(position)
    }

    inner class ViewHolder(private val binding: AppLanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AppLanguageItemModel) {
            binding.model = item
            // Only the first match claims the selection, so later rebinding does not overwrite a
            // choice the user has made.
            if (item.id == data.selectedLanguageId &&
                selectedPosition == -1
            ) {
                binding.languageRadioButton.isChecked = true
                selectedPosition = absoluteAdapterPosition
            }
        }

        fun bindSelection(position: Int) {
            binding.apply {
                languageRadioButton.isChecked =
                    position == selectedPosition
                languageRadioButton.setOnClickListener { view ->
                    if (selectedPosition == position) {
                        return@setOnClickListener
                    }
                    // Redraws the previous row first so its button unchecks, because bindSelection
                    // sets isChecked from selectedPosition.
                    notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    data.selectedLanguageId = (data.items[position] as AppLanguageItemModel).id
                    data.onItemClicked.invoke(data.items[position], position)
                    notifyItemChanged(selectedPosition)
                }
            }
        }
    }

}
