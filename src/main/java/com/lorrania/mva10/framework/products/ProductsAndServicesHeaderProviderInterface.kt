package com.lorrania.mva10.framework.products

import android.view.ViewGroup

interface ProductsAndServicesHeaderProviderInterface {
    fun getHeaderView(): ViewGroup

    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend fun loadHeader(): Any
}
