/*
 * Resolves string resources through the held Context. invoke, getString and getString2 do the same
 * lookup, and getFormattedString fills in format arguments.
 */
package it.vodafone.common

import android.content.Context
import javax.inject.Singleton

@Singleton
class StringProvider(private val context: Context) {

    operator fun invoke(id: Int): String = context.getString(id)

    fun getString(id: Int): String = context.getString(id)

    fun getString2(id: Int): String = context.getString(id)

    fun getFormattedString(id: Int, vararg args: Any): String = context.getString(id, *args)

}
