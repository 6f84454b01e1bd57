/*
 * Groups up to three progress rows into one Model for a Content implementation; only the first row
 * is required, while the second and third may be null.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults

import com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.Content

class ProgressDataContent : Content {
    data class Model(
        val firstItem: ItemModel,
        val secondItem: ItemModel?,
        val thirdItem: ItemModel?,
    ) {
        data class ItemModel(
            val iconUrl: String,
            val boldText: String?,
            val description: String,
            val progress: Int,
        )
    }
}
