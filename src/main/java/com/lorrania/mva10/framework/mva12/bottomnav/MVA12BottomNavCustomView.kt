/*
 * A bottom navigation bar whose menu, selection and visibility are driven by two controllers. Taps
 * are passed to the items controller. Once the view is attached to a window, it observes the
 * controllers' LiveData: the item list rebuilds the menu, selection events call the listener,
 * item-id events move the highlighted tab, and the visibility flag shows or hides the bar.
 */
package com.lorrania.mva10.framework.mva12.bottomnav

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.lorrania.foundation.models.LoadImageCallback
import com.lorrania.foundation.utils.loadBitmap
import com.lorrania.mva10.framework.R
import com.lorrania.mva10.framework.databinding.BottomNavCustomViewBinding
import com.lorrania.mva10.framework.mva12.bottomnav.controllers.BottomNavItemsController
import com.lorrania.mva10.framework.mva12.bottomnav.controllers.BottomNavVisibilityController

class MVA12BottomNavCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val bottomNavModel by lazy { BottomNavViewModel() }
    /**
     * Inflating with attachToParent set to true adds the layout as a child of this view during
     * construction.
     */
    private val binding: BottomNavCustomViewBinding =
        BottomNavCustomViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var itemsListener:((View, BottomNavItem) -> Unit)? = null
    val itemsController: BottomNavItemsController
    val visibilityController: BottomNavVisibilityController

    init {
        binding.bottomNavigation.setOnItemSelectedListener { onItemSelected(it) }
        itemsController = bottomNavModel.controllers.itemsController
        visibilityController = bottomNavModel.controllers.visibilityController
    }

    private fun onItemSelected(menuItem: MenuItem): Boolean {
        itemsController.selectItem(menuItem.itemId)

        // The returned value decides whether the tapped tab is drawn as selected, so a tab that
        // the controller reports as not visible stays unselected.
        return itemsController.isItemVisible(menuItem.itemId)
    }

    fun setItemsListener(itemsListener: ((View, BottomNavItem) -> Unit)) {
        this.itemsListener = itemsListener
    }

    /**
     * Rebuilds the menu from the given items and sets up the badge of each item.
     */
    private fun renderMenu(itemList: List<BottomNavItem>) {
        // Clears the menu first so that a new list replaces the old items instead of adding to
        // them.
        binding.bottomNavigation.menu
            .apply { clear() }
            .run {
                itemList.forEach {
                    val key = this
                        .add(0, it.id, 0, it.text)
                    loadItemIcon(it, key)
                    // Badges are keyed by item id, so a rebuilt menu reuses any existing badge for
                    // that id; a badgeNumber of 0 hides it.
                    val badge = binding.bottomNavigation.getOrCreateBadge(it.id)
                    badge.number = it.badgeNumber
                    badge.isVisible = it.badgeNumber != 0
                    badge.backgroundColor = ContextCompat.getColor(context, R.color.bottom_nav_item_badge_color)
                    badge.verticalOffset =
                        context.resources.getDimensionPixelOffset(R.dimen.bottom_nav_badge_vertical_offset)
                }
            }
    }

    private fun loadItemIcon(
        it: BottomNavItem,
        key: MenuItem
    ) {
        // A null or blank urlIcon uses the drawable resource directly; otherwise the bitmap
        // arrives through the callback, and the resource is used if loading fails.
        if (it.urlIcon.isNullOrBlank()) {
            key.setIcon(it.icon)
        } else {
            context.loadBitmap(it.urlIcon, object : LoadImageCallback {
                override fun onImageLoaded(resource: Drawable?) {
                    key.icon = resource
                }

                override fun onImageError(errorDrawable: Drawable?) {
                    val drawable: Drawable? = ContextCompat.getDrawable(context, it.icon)
                    key.icon = drawable
                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Without a lifecycle owner, nothing is observed, so no menu, selection or visibility
        // updates reach the view.
        findViewTreeLifecycleOwner()?.let { owner ->
            itemsController.items.observe(owner, Observer {
                renderMenu(it)
            })

            itemsController.selectedItem.observe(owner, Observer {
                // Only content still returned by getContentIfNotHandled reaches the listener, with
                // this view passed as the View argument.
                it.getContentIfNotHandled()?.also { item -> itemsListener?.invoke(this,item) }
            })

            itemsController.itemIdEvent.observe(owner, Observer {
                // Setting selectedItemId selects the tab as if it had been tapped, which runs
                // onItemSelected again.
                it.getContentIfNotHandled()?.also { id -> binding.bottomNavigation.selectedItemId = id }
            })

            visibilityController.visibility.observe(owner, Observer {
                binding.bottomNavigation.isVisible = it
            })
        }
    }
}
