package it.vodafone.my190.login

// No-op default callback.
internal object LoginScreenContent4 : (String) -> Unit {
    /**
     * Discards the text, so typing through this default changes nothing.
     */
    override fun invoke(it: String) = Unit
}
