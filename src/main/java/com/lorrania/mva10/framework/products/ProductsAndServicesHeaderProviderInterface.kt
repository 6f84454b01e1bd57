/*
 * Supplies an optional header view directly and loads the header's UI model asynchronously from a
 * coroutine.
 */
package com.lorrania.mva10.framework.products

import android.view.ViewGroup
import com.lorrania.mva10.framework.products.models.ProductsAndServicesHeaderUIModel

interface ProductsAndServicesHeaderProviderInterface {
    fun getHeaderView(): ViewGroup?

    suspend fun loadHeader(): ProductsAndServicesHeaderUIModel
}
