/*
 * Data-binding adapter for the "permissions" attribute that feeds permission items into a
 * RecyclerView. The first non-null list creates the adapter and a vertical linear layout. Later
 * lists reuse that adapter, and a null list leaves the view untouched.
 */
package com.lorrania.mva10.framework.settings.ui.permissions

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrania.mva10.framework.settings.models.PermissionItem

object DevicePermissionsBindingAdapters {
    @JvmStatic
    @BindingAdapter("permissions")
    fun bindPermissionItems(
        recyclerView: RecyclerView,
        list: List<PermissionItem>?
    ) {
        list?.let {
            // Only the first call wires up the view. The else branch casts, so the view must not
            // already carry a different adapter type.
            if (recyclerView.adapter == null) {
                val adapter = DevicePermissionsAdapter()
                adapter.submitList(list)
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.isNestedScrollingEnabled = true
            } else {
                (recyclerView.adapter as DevicePermissionsAdapter).apply {
                    // Clear first so every item is rebound with its current permission state
                    submitList(null)
                    submitList(list)
                }
            }
        }
    }
}
