/*
 * A shared Boolean callback that ignores the value it gets.
 */
package it.vodafone.my190.login

// No-op default callback.
internal object LoginScreenContent9 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
