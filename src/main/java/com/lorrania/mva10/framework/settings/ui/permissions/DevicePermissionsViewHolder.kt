/*
 * Holds one permission row's binding. Each bind replaces its view model with a new one, so a
 * recycled view shows the new item and its last-row flag.
 */
package com.lorrania.mva10.framework.settings.ui.permissions

import androidx.recyclerview.widget.RecyclerView

import com.lorrania.mva10.framework.databinding.ItemDevicePermissionsBinding
import com.lorrania.mva10.framework.settings.models.PermissionItem

internal class DevicePermissionsViewHolder(
    private val binding: ItemDevicePermissionsBinding
): RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: PermissionItem,
        isLastItem: Boolean
    ) {
        binding.viewModel = DevicePermissionsItemViewModel(item, isLastItem)
    }
}
