package it.vodafone.my190.login

// No-op default callback.
internal object LoginScreenContent3 : () -> Unit {
    /**
     * Returns Unit at once; any number of calls has no effect.
     */
    override fun invoke() = Unit
}
