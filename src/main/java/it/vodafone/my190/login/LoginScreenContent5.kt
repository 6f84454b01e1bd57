package it.vodafone.my190.login

// No-op default callback.
internal object LoginScreenContent5 : (String) -> Unit {
    /**
     * Ignores the given string; the value is forwarded nowhere.
     */
    override fun invoke(it: String) = Unit
}
