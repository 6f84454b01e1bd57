/*
 * Euro name and symbol constants; CurrencyUtils maps the lowercase name to the symbol.
 */
package it.vodafone.common

object Currency {
    const val euroSymbol = "\u20AC"
    const val euroDefault = "euro"
}
