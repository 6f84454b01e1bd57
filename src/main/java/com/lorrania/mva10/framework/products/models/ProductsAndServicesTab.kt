package com.lorrania.mva10.framework.products.models

import androidx.fragment.app.Fragment

/**
 * One tab of the products and services pager: its title and the fragment it shows.
 */
data class ProductsAndServicesTab(
    val title: String,
    val fragment: Fragment
)
