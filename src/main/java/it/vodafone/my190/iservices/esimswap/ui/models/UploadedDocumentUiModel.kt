/*
 * Carries the six string values of an uploaded identity document and gives them value semantics by
 * hand: equality, hashing and text form each cover every field, in declaration order.
 */
package it.vodafone.my190.iservices.esimswap.ui.models

class UploadedDocumentUiModel(
    private var selectedDocumentType: String,
    private var idNumberValue: String,
    private var ownerValue: String,
    private var expirationDateValue: String,
    private var fiscalCodeValue: String,
    private var serialSimNumberValue: String,
) {

    /**
     * Two models are equal only when all six strings match; the identity check short-circuits
     * comparing an instance with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadedDocumentUiModel) return false

        if (selectedDocumentType != other.selectedDocumentType) return false
        if (idNumberValue != other.idNumberValue) return false
        if (ownerValue != other.ownerValue) return false
        if (expirationDateValue != other.expirationDateValue) return false
        if (fiscalCodeValue != other.fiscalCodeValue) return false
        if (serialSimNumberValue != other.serialSimNumberValue) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the six field hashes with multiplier 31 in declaration order, so equal models hash
        // equally; Int overflow simply wraps around.
        var result = selectedDocumentType.hashCode()
        result = 31 * result + idNumberValue.hashCode()
        result = 31 * result + ownerValue.hashCode()
        result = 31 * result + expirationDateValue.hashCode()
        result = 31 * result + fiscalCodeValue.hashCode()
        result = 31 * result + serialSimNumberValue.hashCode()
        return result
    }

    /**
     * Prints every field by name, in the same shape a data class would.
     */
    override fun toString(): String =
        "UploadedDocumentUiModel(selectedDocumentType=$selectedDocumentType, idNumberValue=$idNumberValue, " +
            "ownerValue=$ownerValue, expirationDateValue=$expirationDateValue, fiscalCodeValue=$fiscalCodeValue, " +
            "serialSimNumberValue=$serialSimNumberValue)"
}
