package com.lorrania.mva10.framework.mva12.bottomnav.controllers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrania.foundation.vo.SingleLiveDataEvent
import com.lorrania.mva10.framework.mva12.bottomnav.BottomNavItem

/**
 * Updates bottom-navigation items and manages the selected item state.
 */
class BottomNavItemsController {

    private var selectedItemId: Int? = null

    private val mutableItems: MutableLiveData<List<BottomNavItem>> = MutableLiveData()
    val items: LiveData<List<BottomNavItem>> = mutableItems

    private val mutableSelectedItem: MutableLiveData<SingleLiveDataEvent<BottomNavItem>> = MutableLiveData()
    val selectedItem: LiveData<SingleLiveDataEvent<BottomNavItem>> = mutableSelectedItem

    private val mutableItemIdEvent: MutableLiveData<SingleLiveDataEvent<Int>> = MutableLiveData()
    val itemIdEvent: LiveData<SingleLiveDataEvent<Int>> = mutableItemIdEvent

    private fun emitItemSelection(itemId: Int) {
        // Returns without emitting when items are unset or no item has this id, so earlier
        // selections are dropped.
        val item = items.value?.find { it.id == itemId } ?: return
        mutableSelectedItem.value = SingleLiveDataEvent(item)

        // The event fires for every found item, but only items that stay selected become current,
        // so tapping one that doesn't emits again each time.
        if (isItemVisible(itemId)) {
            selectedItemId = itemId
        }
    }

    /**
     * Replaces the bottom-navigation items; the view rebuilds its menu from them.
     */
    fun updateItems(items: List<BottomNavItem>) {
        mutableItems.value = items
    }

    /**
     * Selects a bottom-navigation item by id and emits a single-use selection event.
     */
    fun selectItem(itemId: Int) {
        // A repeat selection of the current id emits nothing.
        if (selectedItemId != itemId) {
            emitItemSelection(itemId)
        }
    }

    /**
     * Returns whether the item with the requested id should remain logically selected on tap.
     */
    fun isItemVisible(itemId: Int): Boolean {
        // Returns false when items are unset or the id is absent.
        return items.value?.find { it.id == itemId }?.shouldSelectedOnClick == true
    }
}
