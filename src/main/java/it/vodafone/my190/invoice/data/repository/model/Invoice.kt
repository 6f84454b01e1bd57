package it.vodafone.my190.invoice.data.repository.model

data class Invoice(
    val id: String,
    val date: String,
    private val amount: String,
    private val currencySymbol: String,
    val actionUrl: String? = null,
    val state: String? = null) {
    /**
     * Amount and symbol stay raw strings and are read only through these getters.
     */
    fun getAmount() = amount

    fun getCurrencySymbol() = currencySymbol
}
