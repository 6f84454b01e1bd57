/*
 * Placeholder image named by resource id or by string key, each carrying an optional tint color.
 */
package com.lorrania.foundation.models

sealed class Placeholder(val tintColor: Int?) {
    class ResId(val id: Int, tintColor: Int?) : Placeholder(tintColor)
    class ResKey(val key: String, tintColor: Int?) : Placeholder(tintColor)
}
