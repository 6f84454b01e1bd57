/*
 * Shows PermissionItem rows in a RecyclerView. Each row inflates its own binding and is bound with
 * a flag that marks whether it is the final row. Diffing uses equality for both identity and
 * contents, so any change in an item counts as a removal plus an insertion rather than an update.
 */
package com.lorrania.mva10.framework.settings.ui.permissions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.lorrania.mva10.framework.databinding.ItemDevicePermissionsBinding
import com.lorrania.mva10.framework.settings.models.PermissionItem

internal class DevicePermissionsAdapter :
    ListAdapter<PermissionItem, DevicePermissionsViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevicePermissionsViewHolder {
        // The parent is passed only for layout params; RecyclerView attaches the row view itself.
        val binding = ItemDevicePermissionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DevicePermissionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DevicePermissionsViewHolder, position: Int) {
        // itemCount - 1 is the last index, so in a list of 3 only position 2 gets true.
        holder.bind(getItem(position), position == itemCount - 1)
    }

    class DiffCallback : DiffUtil.ItemCallback<PermissionItem>() {
        override fun areItemsTheSame(oldItem: PermissionItem, newItem: PermissionItem) = oldItem == newItem
        override fun areContentsTheSame(oldItem: PermissionItem, newItem: PermissionItem) = oldItem == newItem
    }
}
