/*
 * Sealed outcome of agreement retrieval or update calls, so a when over it covers exactly three
 * cases.
 */
package it.vodafone.my190.consentsoppositions.data.models

sealed class AgreementsResult {

    data class Success(
        val data: RetrieveAgreementsResponseApiModel?
    ) : AgreementsResult()
    /**
     * Both fields default to null, so Error() is valid with neither code nor message.
     */
    data class Error(
        val code: Int? = null,
        val message: String? = null
    ) : AgreementsResult()
    data class UpdateSuccess(
        val data: UpdateAgreementsApiModel?
    ) : AgreementsResult()
}
