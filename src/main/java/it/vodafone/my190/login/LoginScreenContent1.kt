package it.vodafone.my190.login

// No-op default callback.
internal object LoginScreenContent1 : () -> Unit {
    /**
     * One shared instance, so repeated defaults are the same reference.
     */
    override fun invoke() = Unit
}
