package it.vodafone.my190.login

// No-op default callback.
internal object LoginContent1 : () -> Unit {
    /**
     * Single shared instance, so two defaults always compare equal.
     */
    override fun invoke() = Unit
}
