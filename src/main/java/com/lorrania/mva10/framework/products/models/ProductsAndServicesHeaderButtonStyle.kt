/*
 * Enumerates the two button styles used by ProductsAndServicesHeaderButtonConfiguration.
 */
package com.lorrania.mva10.framework.products.models

enum class ProductsAndServicesHeaderButtonStyle {
    RED,
    GRAY
}
