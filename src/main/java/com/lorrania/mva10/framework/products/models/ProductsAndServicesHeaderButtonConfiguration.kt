/*
 * Holds a header button's title, click callback, style and a nullable alternative-layout flag that
 * defaults to false.
 */
package com.lorrania.mva10.framework.products.models

data class ProductsAndServicesHeaderButtonConfiguration(
    val buttonTitle: String,
    val buttonAction: (Any?) -> Unit,
    val buttonStyleProductsAndServices: ProductsAndServicesHeaderButtonStyle,
    val hasAlternativeBottomLayout: Boolean? = false
)
