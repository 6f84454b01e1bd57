/*
 * Process-wide holder for the products screen setup. The header provider and tab list throw when
 * read before being set. The selected position, fixed-tabs flag and callbacks default to 0, false
 * and null.
 */
package com.lorrania.mva10.framework.products

import com.lorrania.mva10.framework.products.models.ProductsAndServicesTab

object ProductsAndServicesConfiguration {

    /**
     * Reading before assignment fails with a message instead of returning null, even though the
     * type is nullable.
     */
    var headerProvider: ProductsAndServicesHeaderProviderInterface? = null
        get() {
            return field
                ?: throw IllegalStateException("ProductsAndServicesUIModel was null. Please make sure you passed it to the ProductsAndServicesBuilder.")
        }
        private set

    var tabsList: List<ProductsAndServicesTab>? = null
        get() {
            return field
                ?: throw IllegalStateException("fixedTabsList was null. Please make sure you passed it to the ProductsAndServicesBuilder.")
        }
        private set
    var selectedTabPosition: Int = 0
        private set
    var isFixedTabs: Boolean = false
        private set
    var tabSelectedCallbacks: OnTabSelectedCallbacks? = null
        private set

    class Builder
}
