/*
 * Keeps eSIM swap order state in activity-retained scope, so everything injected within that scope
 * shares one instance. setOrderDetails stores the order identifiers and clearOrder wipes them.
 * updateUploadedDocument merges partial document results one field at a time and rebuilds
 * summaryPageUiModel from the merged document, using localized strings from StringProvider.
 * clearUploadedDocument resets only the document, so summaryPageUiModel keeps its last value until
 * the next update.
 */
package it.vodafone.my190.iservices.esimswap.ui.utils

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dagger.hilt.android.scopes.ActivityRetainedScoped

import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.models.TitleDescription
import it.vodafone.my190.designsystem.style.smallLabel
import it.vodafone.my190.iservices.esimswap.data.models.ESimOrder
import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.SummaryPageCardItem
import it.vodafone.my190.iservices.esimswap.ui.summarypage.models.SummaryPageUiModel
import it.vodafone.my190.model.utils.reformatDate

import javax.inject.Inject

@ActivityRetainedScoped
class ESimOrderHelper @Inject constructor(private val stringProvider: StringProvider) {
    /**
     * Accumulates fields across updates rather than being replaced by each result.
     */
    private var uploadedDocument = ESimOrder.UploadedDocument()

    var orderId: String? = null
        private set
    /**
     * Written only by setOrderDetails and cleared by clearOrder; no accessor here reads it.
     */
    private var eSimIccId: String? = null
    var msisdn: String? = null
        private set

    var number: String? = null
    var owner: String? = null

    /**
     * Stays the default empty model until the first updateUploadedDocument call.
     */
    var summaryPageUiModel = SummaryPageUiModel()
        private set

    /**
     * Builds the cards in a fixed order: document type, number, owner, expiry date, tax code, SIM
     * number. listOfNotNull drops only the document-type card, and only when documentType is null.
     * Every other card is always present, and a missing field shows as empty text. For the expiry
     * date, substringBefore("T") keeps the text before the first T, or the whole string when there
     * is none. The result goes to reformatDate with the patterns yyyy-MM-dd and dd/MM/yyyy, and a
     * null result becomes empty.
     */
    private fun buildSummaryPage(document: ESimOrder.UploadedDocument): SummaryPageUiModel {
        // A non-blank iccId gives the tax-code card 32dp of bottom spacing and a titled SIM card.
        // A null or blank iccId gives 8dp and a SIM card with a null title and the raw iccId as
        // its description.
        return SummaryPageUiModel(
            toolbarContent = TitleDescription(
                title = stringProvider.getString(R.string.esim_swap_summary_page_title),
                description = stringProvider.getString(R.string.esim_swap_summary_page_description)
            ),
            confirmButtonText = stringProvider.getString(R.string.esim_swap_summary_page_proceed_button_text),
            cancelButtonText = stringProvider.getString(R.string.esim_swap_summary_page_cancel_button_text),
            cardContent = listOfNotNull(

                document.documentType?.let { documentType ->
                    SummaryPageCardItem(
                        title = documentType,
                        description = "",
                        titleStyle = smallLabel.copy(fontSize = 16.sp),
                        itemBottomSpacing = 16.dp
                    )
                },
                SummaryPageCardItem(
                    title = stringProvider.getString(R.string.esim_swap_summary_page_number_title),
                    description = document.idNumber.orEmpty()
                ),
                SummaryPageCardItem(
                    title = stringProvider.getString(R.string.esim_swap_summary_page_owner_title),
                    description = document.owner.orEmpty()
                ),
                SummaryPageCardItem(
                    title = stringProvider.getString(R.string.esim_swap_summary_page_expiry_date_title),
                    description = reformatDate(document.expirationDate?.substringBefore("T"),
                        "yyyy-MM-dd", "dd/MM/yyyy").orEmpty(),

                    itemBottomSpacing = 32.dp
                ),
                SummaryPageCardItem(
                    title = stringProvider.getString(R.string.esim_swap_summary_page_tax_code_title),
                    description = document.fiscalCode.orEmpty(),
                    titleStyle = smallLabel,
                    itemBottomSpacing = if (document.iccId?.isNotBlank() == true) 32.dp else 8.dp
                ),
                SummaryPageCardItem(
                    title = if (document.iccId?.isNotBlank() == true) stringProvider.getString(R.string.esim_swap_summary_page_sim_number_title) else null,
                    description = document.iccId,
                    titleStyle = smallLabel
                )
            )
        )
    }

    /**
     * Leaves the uploaded document, number and owner untouched.
     */
    fun clearOrder() {
        orderId = null
        msisdn = null
        eSimIccId = null
    }

    /**
     * Does not rebuild summaryPageUiModel, which keeps showing the previous document.
     */
    fun clearUploadedDocument() {
        uploadedDocument = ESimOrder.UploadedDocument()
    }

    /**
     * Sets all three values together, so they always come from one order.
     */
    fun setOrderDetails(orderId: String, eSimIccId: String, msisdn: String) {
        this.orderId = orderId
        this.eSimIccId = eSimIccId
        this.msisdn = msisdn
    }

    /**
     * Each non-null field in result overwrites the stored one, and each null keeps the previous
     * value. For example, if owner is stored and a later result carries only iccId, both remain.
     * No field can be set back to null except through clearUploadedDocument.
     */
    fun updateUploadedDocument(result: ESimOrder.UploadedDocument) {
        uploadedDocument = uploadedDocument.copy(
            fiscalCode = result.fiscalCode ?: uploadedDocument.fiscalCode,
            iccId = result.iccId ?: uploadedDocument.iccId,
            owner = result.owner ?: uploadedDocument.owner,
            idNumber = result.idNumber ?: uploadedDocument.idNumber,
            expirationDate = result.expirationDate ?: uploadedDocument.expirationDate,
            documentType = result.documentType ?: uploadedDocument.documentType
        )

        // Rebuilt after every merge so the model always matches the accumulated document.
        summaryPageUiModel = buildSummaryPage(uploadedDocument)
    }
}
