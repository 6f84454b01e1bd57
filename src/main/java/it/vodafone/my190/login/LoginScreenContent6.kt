package it.vodafone.my190.login

// No-op default callback.
internal object LoginScreenContent6 : () -> Unit {
    /**
     * As an object it needs no allocation per use; all callers share it.
     */
    override fun invoke() = Unit
}
