/*
 * Turns an API invoice model into a domain Invoice, or returns null when the input or any required
 * field is missing.
 */
package it.vodafone.my190.invoice.data.repository

import it.vodafone.my190.invoice.data.repository.model.Invoice
import it.vodafone.my190.invoice.data.source.model.InvoiceApiModel

class InvoiceFactory {

    /**
     * The amount's dots are swapped for amountSeparator, so "12.50" becomes "12,50" with the
     * default.
     */
    fun createInvoice(invoiceApiModel: InvoiceApiModel?, amountSeparator: String = ","): Invoice? =
        invoiceApiModel?.run {
            // Each getter is read once into a local, so the null check and the build use the same
            // values.
            val finalNumber = getNumber()
            val finalIssueDate = getIssueDate()
            val finalTotalAmount = getTotalAmount()
            val finalCurrency = getCurrency()

            // If any of the four required values is null, takeIf yields null and the whole call
            // returns null.
            takeIf {
                finalNumber != null && finalIssueDate != null && finalTotalAmount != null && finalCurrency != null
            }?.let {
                // State is passed through without the null check applied to the other fields.
                Invoice(
                    id = finalNumber!!,
                    date = finalIssueDate!!,
                    amount = finalTotalAmount!!.split(".").joinToString(amountSeparator),
                    currencySymbol = finalCurrency!!,
                    state = getState()
                )
            }
        }
}
