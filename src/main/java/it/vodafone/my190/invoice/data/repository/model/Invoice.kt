package it.vodafone.my190.invoice.data.repository.model

data class Invoice(
    val id: String,
    val date: String,
    /** Amount and symbol stay raw strings. */
    val amount: String,
    val currencySymbol: String,
    val actionUrl: String? = null,
    val state: String? = null)
