package it.vodafone.my190.login

// No-op default callback.
internal object LoginScreenContent2 : () -> Unit {
    /**
     * The zero-argument type lets it fill any plain () -> Unit slot.
     */
    override fun invoke() = Unit
}
