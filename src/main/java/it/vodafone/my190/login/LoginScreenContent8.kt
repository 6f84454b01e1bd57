package it.vodafone.my190.login

// No-op default callback.
internal object LoginScreenContent8 : () -> Unit {
    /**
     * Singleton, so comparing two defaults by equality always yields true.
     */
    override fun invoke() = Unit
}
