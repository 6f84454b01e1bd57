package com.lorrania.mva10.framework.settings.ui.settings

import android.graphics.drawable.Drawable
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrania.mva10.framework.R
import com.lorrania.mva10.framework.settings.models.AppLanguageData
import com.lorrania.mva10.framework.settings.ui.settings.applanguage.AppLanguageAdapter
import com.lorrania.mva10.framework.settings.ui.settings.applanguage.RecyclerCustomViewDividerItemDecoration

/***
 * Object that declares all the [BindingAdapter]s for the Settings module
 *
 */
@Suppress("unused")
object SettingsBindingAdapters {

    /***
     * Binding adapter for setting the attribute [AppLanguageData] data
     * in the [RecyclerView] item
     *
     * @param recyclerView that is listed for the [AppLanguageData]
     * @param data which is listed that we want to show to user
     */
    @JvmStatic
    @BindingAdapter("bind:setAppLanguageListItems")
    fun setupAppLanguageList(
        recyclerView: RecyclerView,
        data: AppLanguageData?
    ) {
        // Null data leaves the list as it is, with no divider and no adapter.
        data?.run {
            // Create divider for items
            val divider = ContextCompat.getDrawable(
                recyclerView.context,
                R.drawable.divider_decorator_shape_item
            )?.let {
                // The divider is built only if the drawable resolves; otherwise the adapter is
                // still set.
                RecyclerCustomViewDividerItemDecoration(
                    divider = it,
                    context = recyclerView.context,
                    orientation = DividerItemDecoration.VERTICAL
                )
            }

            // Add all items decorations
            divider?.let {
                // A divider added by an earlier call is removed first, so only one divider is drawn.
                for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                    if (recyclerView.getItemDecorationAt(i) is RecyclerCustomViewDividerItemDecoration) {
                        recyclerView.removeItemDecorationAt(i)
                    }
                }
                recyclerView.addItemDecoration(it)
            }


            recyclerView.adapter = AppLanguageAdapter(this)
        }
    }

    /***
     * Binding adapter for adding divider in the [RecyclerView]
     *
     * @param recyclerView that is listed for the [AppLanguageData]
     * @param drawableRes Drawable resource that will be placed in between items in [RecyclerView]
     */
    @JvmStatic
    @BindingAdapter("bind:addDivider")
    fun addDivider(
        recyclerView: RecyclerView,
        drawableRes: Drawable?
    ) {
        // Create divider for items
        val divider = drawableRes?.let {
            RecyclerCustomViewDividerItemDecoration(
                divider = it,
                context = recyclerView.context,
                orientation = DividerItemDecoration.VERTICAL
            )
        }

        // Add all items decorations
        divider?.let {
            recyclerView.addItemDecoration(it)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:setSubItemViewFromInterface")
    fun setSubItemView(viewGroup: ViewGroup, settingsSubItemInterface: SettingsSubItemInterface?) {
        settingsSubItemInterface?.run {
            // The returned view may already have a parent. It is detached from that parent first,
            // which also removes that parent's other children, because a view with a parent cannot
            // be added elsewhere.
            val newView = createView(viewGroup.context)
            (newView.parent as ViewGroup?)?.removeAllViews()
            // The container only ever holds the newest view.
            viewGroup.removeAllViews()
            viewGroup.addView(newView)
        }
    }

    @JvmStatic
    @BindingAdapter("bind:setSettingsItems")
    fun setSettingsItems(
        recyclerView: RecyclerView,
        list: ArrayList<SettingsItemUIModel>?
    ) {
        list?.run {
            // The adapter is created once; later calls reuse it so ListAdapter diffs the new list.
            // Any other adapter already set makes the cast throw ClassCastException.
            if (recyclerView.adapter == null) {
                val adapter = SettingsAdapter()
                adapter.submitList(list)
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            } else {
                val settingsDisplayAdapter: SettingsAdapter = recyclerView.adapter as SettingsAdapter
                settingsDisplayAdapter.submitList(list)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("bind:setSubItems")
    fun setSubItems(
        recyclerView: RecyclerView,
        list: ArrayList<SettingsSubItemUIModel>
    ) {
        // Adapter and layout manager are replaced on every call, with no diffing.
        recyclerView.adapter = SettingsSubItemAdapter(list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setNestedScrollingEnabled(true)
    }

}
