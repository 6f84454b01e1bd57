/*
 * Three forms of image for the TOBILESS state, each handled by its own branch in
 * TobiViewBindingAdapter.setResource.
 */
package com.lorrania.foundation.ui.tobi

import android.graphics.drawable.Drawable

sealed class TobiResourceType {

    class StringResource protected constructor() : TobiResourceType() {
        var text: String? = null
            private set
    }

    class DrawableIntResource(val resId: Int) : TobiResourceType()

    class DrawableResource(val drawable: Drawable) : TobiResourceType()
}
