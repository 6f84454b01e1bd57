package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults

import com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.Content

class DescriptiveContent : Content {
    /**
     * An icon with a title and a subtitle below it.
     */
    data class Model(
        val iconUrl: String?,
        val title: String?,
        val subtitle: String?,
    )
}
