/*
 * Data-binding adapters for the products and services screen swap in a custom header view, move
 * the top-up header items for a bottom layout, style header buttons, connect a ViewPager and
 * TabLayout to the tab list, and set the header's top margin. Generated binding code calls each
 * function when its layout attribute changes. The header, constraint and button adapters leave the
 * view unchanged when their value is null. setHeaderTopMargin instead falls back to a default
 * dimension.
 */
package com.lorrania.mva10.framework.products

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.findFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorrania.mva10.framework.R
import com.lorrania.mva10.framework.extensions.equalizeTabWidths
import com.lorrania.mva10.framework.products.models.ProductsAndServicesHeaderButtonStyle
import com.lorrania.mva10.framework.products.models.ProductsAndServicesTab

@BindingAdapter("customHeader")
fun setCustomHeader(viewGroup: ViewGroup, productsAndServicesCustomHeader: ViewGroup?) {
    // Existing children are cleared before adding, so repeated bindings don't stack headers; a
    // null header keeps whatever is already shown.
    if (productsAndServicesCustomHeader != null) {
        viewGroup.removeAllViews()
        viewGroup.addView(productsAndServicesCustomHeader)
    }
}

@BindingAdapter("bottomTopUpAdjustments")
fun applyBottomConstraints(view: ConstraintLayout, isBottom: Boolean?) {
    // Only true changes the layout; null or false leaves the current constraints as they are, and
    // a later false does not undo an earlier true.
    if (isBottom != null && isBottom) {
        val constraintSetTopUp = ConstraintSet()
        // Cloning copies the current constraints, so applying the set changes only the two
        // connections and the guideline below.
        constraintSetTopUp.clone(view)
        constraintSetTopUp.connect(
            R.id.top_up_primary_button,
            ConstraintSet.BOTTOM,
            R.id.phone_number_tv,
            ConstraintSet.BOTTOM,
            0
        )
        // The refresh icon sits 20 below the button's bottom, and ConstraintSet margins are in
        // pixels.
        constraintSetTopUp.connect(
            R.id.refresh_iv,
            ConstraintSet.TOP,
            R.id.top_up_primary_button,
            ConstraintSet.BOTTOM,
            20
        )
        // Moves the horizontal guideline to 70% of the layout's height.
        constraintSetTopUp.setGuidelinePercent(R.id.horizontal_guideline, 0.7f)
        constraintSetTopUp.applyTo(view)
    }
}

@BindingAdapter("textButtonStyle")
fun styleHeaderButton(button: Button, productsAndServicesHeaderButtonStyle: ProductsAndServicesHeaderButtonStyle?) {
    if (productsAndServicesHeaderButtonStyle != null) {
        // RED gets the top-up text style and red background; every other style value shares the
        // secondary look, so any new enum value falls into it.
        TextViewCompat.setTextAppearance(
            button,
            when (productsAndServicesHeaderButtonStyle) {
                ProductsAndServicesHeaderButtonStyle.RED -> R.style.ProductsAndServicesTopUpButtonStyle
                else -> R.style.ProductsAndServicesSecondaryButtonStyle
            }
        )
        button.setBackgroundResource(
            when (productsAndServicesHeaderButtonStyle) {
                ProductsAndServicesHeaderButtonStyle.RED -> com.lorrania.foundation.R.drawable.bg_red_button_rounded_corners
                else -> com.lorrania.foundation.R.drawable.bg_secondary_button_with_stroke_selector
            }
        )
    }
}

/**
 * All three attributes must be bound for this adapter to run, because requireAll defaults to true.
 */
@BindingAdapter("tabs", "tabList", "selectedTabPosition")
fun setupTabs(viewPager: ViewPager, tabLayout: TabLayout, tabsList: List<ProductsAndServicesTab>, selectedTabPosition: Int) {
    try {
        // findFragment throws IllegalStateException when the pager is not inside a fragment's
        // view; the catch below then skips setup, leaving the pager without an adapter.
        val childFragmentManager = viewPager.findFragment<Fragment>().childFragmentManager
        viewPager.adapter = ProductsAndServicesSectionsPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            tabsList
        )
        // Keeps every tab's page attached; with three tabs the limit is 3, so switching tabs never
        // destroys a page.
        viewPager.offscreenPageLimit = tabsList.size
        // setupWithViewPager builds tabs from the adapter's page titles, so it must follow setting
        // the adapter, and widths are equalized only once the tabs exist.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.equalizeTabWidths()
        // Selecting last lets the TabLayout follow the pager to the initial tab; ViewPager clamps
        // an out-of-range position to the first or last page.
        viewPager.setCurrentItem(selectedTabPosition)
    } catch (e: IllegalStateException) {
    }
}

@BindingAdapter("headerTopMargin")
fun setHeaderTopMargin(view: View, marginRes: Int?) {
    // marginRes is a dimension resource id, not a size; for example, a 16dp dimension on a 2x
    // screen gives 32 pixels, truncated by toInt.
    val topMargin = marginRes?.let {
        view.context.resources.getDimension(it).toInt()
    } ?: view.context.resources.getDimension(R.dimen.my_products_header_app_bar_margin_top).toInt()

    // The cast succeeds only when the view's parent is a CoordinatorLayout; reassigning
    // layoutParams makes the view request a new layout.
    val params = view.layoutParams as CoordinatorLayout.LayoutParams
    params.topMargin = topMargin
    view.layoutParams = params
}
