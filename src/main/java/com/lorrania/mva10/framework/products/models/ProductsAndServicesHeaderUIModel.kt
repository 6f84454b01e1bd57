/*
 * Gathers header state: an amount LiveData of any element type, an optional phone-number LiveData,
 * title texts, an optional button, a refresh-status flag and top spacing.
 */
package com.lorrania.mva10.framework.products.models

import androidx.lifecycle.LiveData

data class ProductsAndServicesHeaderUIModel(
    val currentAmountLiveData: LiveData<*>,
    val phoneNumberLiveData: LiveData<*>?,
    val headerTitle: String,
    val headerAppendedText: String,
    val productsAndServicesHeaderButton: ProductsAndServicesHeaderButtonConfiguration?,
    val showUpdateRefreshStatus: Boolean,
    val topHeaderExtraSpace: Int
)
