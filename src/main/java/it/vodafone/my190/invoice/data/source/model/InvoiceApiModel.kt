/*
 * Holds one invoice entry from the invoices response, filled by Gson with eight nullable strings.
 * Five fields have public getters. Equality, hashing and the string form use all eight fields, so
 * they also cover values that have no getter.
 */
package it.vodafone.my190.invoice.data.source.model

import com.google.gson.annotations.SerializedName

class InvoiceApiModel {
    /**
     * Gson sets these private vars by reflection under the JSON key names. A key that is absent
     * from the payload leaves its field null.
     */
    @SerializedName("currency")
    private var currency: String? = null

    @SerializedName("documentId")
    private var documentId: String? = null

    @SerializedName("expirationDate")
    private var expirationDate: String? = null

    @SerializedName("issueDate")
    private var issueDate: String? = null

    @SerializedName("number")
    private var number: String? = null

    @SerializedName("openAmount")
    private var openAmount: String? = null

    @SerializedName("state")
    private var state: String? = null

    @SerializedName("totalAmount")
    private var totalAmount: String? = null

    fun getCurrency(): String? {
        return currency
    }

    fun getIssueDate(): String? {
        return issueDate
    }

    fun getNumber(): String? {
        return number
    }

    fun getState(): String? {
        return state
    }

    fun getTotalAmount(): String? {
        return totalAmount
    }

    /**
     * Compares all eight fields. Two entries with the same number but a different openAmount or
     * documentId are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceApiModel) return false

        if (number != other.number) return false
        if (documentId != other.documentId) return false
        if (issueDate != other.issueDate) return false
        if (expirationDate != other.expirationDate) return false
        if (totalAmount != other.totalAmount) return false
        if (openAmount != other.openAmount) return false
        if (currency != other.currency) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Uses the same eight fields as equals, so equal objects hash alike. Null counts as 0, so an
     * entry with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = number?.hashCode() ?: 0
        result = 31 * result + (documentId?.hashCode() ?: 0)
        result = 31 * result + (issueDate?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (openAmount?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including those that have no getter, which makes it useful when logging
     * parsed responses.
     */
    override fun toString(): String {
        return "InvoiceApiModel(number=$number, documentId=$documentId, issueDate=$issueDate, expirationDate=$expirationDate, totalAmount=$totalAmount, openAmount=$openAmount, currency=$currency, state=$state)"
    }
}
