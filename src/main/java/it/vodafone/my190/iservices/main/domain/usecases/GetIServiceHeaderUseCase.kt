/*
 * Builds the header model for a user item on the services screen and returns it wrapped in a
 * Result. execute picks one of three paths: landline, postpaid SIM or prepaid SIM. Each path
 * combines several repository or use-case flows and maps their values through
 * generateLandlineHeaderModel or generateSimHeaderModel. Only the first combined value is taken.
 * Postpaid SIMs reuse the landline layout, built from the last invoice and the payment method.
 * Errors in the SIM flows become a header holding only the msisdn; other exceptions end as
 * Result.failure, and cancellation is rethrown.
 */
package it.vodafone.my190.iservices.main.domain.usecases

import it.vodafone.common.CurrencyUtils
import it.vodafone.common.MyVFLog
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.anchors.data.model.Anchor
import it.vodafone.my190.anchors.domain.AnchorsUseCase
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.UserItem
import it.vodafone.my190.invoice.data.repository.InvoiceRepository
import it.vodafone.my190.invoice.data.repository.model.Invoice
import it.vodafone.my190.iservices.main.data.models.LocalIServicesHeaderButtonConfiguration
import it.vodafone.my190.iservices.main.data.models.LocalIServicesHeaderModel
import it.vodafone.my190.model.utils.reformatDate
import it.vodafone.my190.residualcredit.ResidualCredit
import it.vodafone.my190.residualcredit.data.repository.ResidualCreditRepository
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import it.vodafone.my190.user.item.data.repository.model.offer.Payment
import it.vodafone.my190.user.item.domain.ItemUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class GetIServiceHeaderUseCase(
    private val residualCreditRepository: ResidualCreditRepository,
    private val anchorsUseCase: AnchorsUseCase,
    private val invoiceRepository: InvoiceRepository,
    private val itemUseCase: ItemUseCase,
    private val currencyUtils: CurrencyUtils,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val stringProvider: StringProvider,
) {

    companion object {
        /**
         * Log tag used by the catch blocks of both SIM flows.
         */
        private val tag: String = GetIServiceHeaderUseCase::class.java.simpleName
    }

    private fun generateLandlineHeaderModel(
        msisdn: String,
        offer: Offer?,
        lastInvoice: Invoice?
    ): LocalIServicesHeaderModel {
        // A null offer and an offer with null payment both reach the null branch. The when has no
        // else, so it compiles only if these four types plus null cover every Payment value.
        val mopDescription: String = when (offer?.payment) {
            is Payment.CreditCard -> {
                stringProvider.getString(R.string.mop_card)
            }

            is Payment.Bank -> {
                stringProvider.getString(R.string.mop_bank)
            }

            is Payment.Balance -> {
                stringProvider.getString(R.string.mop_postpaid)
            }

            is Payment.PayPal -> {
                stringProvider.getString(R.string.mop_paypal)
            }

            null -> {
                stringProvider.getString(R.string.mop_none)
            }
        }

        // The amount and symbol are joined with no space, e.g. amount 25.50 with a symbol
        // resolving to "€" gives "25.50€". A missing invoice shows " - ".
        val dueAmount: String = lastInvoice?.run {
            "$amount${currencyUtils.currencySymbol(currencySymbol)}"
        } ?: " - "
        val mopTitle = stringProvider.getFormattedString(
            R.string.prod_and_serv_payment_method,
            mopDescription
        )
        // The resource text is lowercased before it goes into the model.
        val amountDescription =
            stringProvider.getString(R.string.product_selector_landline_amount_desc)
                .lowercase()
        // Arguments are positional, so their order must match the model's constructor: value,
        // subtitle, msisdn, description.
        return LocalIServicesHeaderModel(
            dueAmount,
            mopTitle,
            msisdn,
            amountDescription,
        )
    }

    /**
     * Every data argument defaults to null, so the catch blocks can build a header carrying only
     * the msisdn.
     */
    private fun generateSimHeaderModel(
        msisdn: String,
        residualCredit: ResidualCredit? = null,
        simItemInfo: Item.Sim? = null,
        topUpAnchor: Anchor? = null
    ): LocalIServicesHeaderModel {
        // Missing parts become empty strings, e.g. amount 10 with unit "€" gives "10€", and a null
        // credit gives "".
        val creditValue = "${residualCredit?.amount ?: ""}${residualCredit?.unit ?: ""}"

        val expirationLabel: String = simItemInfo?.let {
            // Converts the expiration date from yyyy-MM-dd to dd/MM/yy before putting it into the
            // label.
            val date = reformatDate(it.expirationDate, "yyyy-MM-dd", "dd/MM/yy")
            stringProvider.getFormattedString(
                R.string.iservice_expiration_label,
                date.toString()
            )
        } ?: ""

        // The balance label only appears when there is a credit value, so the msisdn-only fallback
        // has no description.
        val descriptionLabel: String = if (creditValue.isNotBlank())
            stringProvider.getString(R.string.prod_and_serv_balance_label)
        else
            ""

        // The top-up button is always built, even in the fallback. Its action does nothing when
        // the anchor or its actionUrl is null.
        val topupConfig = LocalIServicesHeaderButtonConfiguration(
            stringProvider.getString(R.string.prod_and_serv_topup_label),
            buttonAction = {
                topUpAnchor?.actionUrl?.let {
                    deepLinkExecutor.executeAnchor(it)
                }
            })

        return LocalIServicesHeaderModel(
            creditValue,
            expirationLabel,
            msisdn,
            descriptionLabel,
            topupConfig
        )
    }

    /**
     * combine emits only after both sources have emitted at least once; only the first element of
     * the offer/item pair is used.
     */
    private fun landlineHeaderFlow(msisdn: String, customerId: String?): Flow<LocalIServicesHeaderModel> {
        return combine(
            itemUseCase.getBasePlanOfferAndItem(msisdn),
            invoiceRepository.getLastInvoice(customerId)
        ) { offerAndItem, invoice ->
            generateLandlineHeaderModel(msisdn, offerAndItem?.first, invoice)
        }
    }

    private suspend fun loadLandlineHeader(msisdn: String, customerId: String?): LocalIServicesHeaderModel {
        // first() stops collecting after one value. If the flow ends without emitting, first()
        // throws, and execute turns that into a failure.
        return landlineHeaderFlow(msisdn, customerId).first()
    }

    private fun simPostpaidHeaderFlow(userItem: UserItem, customerId: String?): Flow<LocalIServicesHeaderModel> {
        // A postpaid SIM is shown with the landline layout: invoice amount and payment method
        // instead of credit and expiry.
        return combine(
            invoiceRepository.getLastInvoice(customerId),
            itemUseCase.getBasePlanOfferAndItem(userItem.msisdn),
        ) { invoice, headerInfo ->
            generateLandlineHeaderModel(userItem.msisdn, headerInfo?.first, invoice)
        }.catch {
            // catch only sees errors from the combined upstream flows. It logs the error, then
            // emits a fallback so that first() still gets a value.
            MyVFLog.error(tag, it)
            // on error emit a header holding only the msisdn
            emit(value = generateSimHeaderModel(userItem.msisdn))
        }
    }

    private fun simPrepaidHeaderFlow(userItem: UserItem): Flow<LocalIServicesHeaderModel> {
        // Needs a value from all three sources before the first header can be produced.
        return combine(
            residualCreditRepository.getResidualCredit(userItem.msisdn),
            itemUseCase.getSimItem(userItem.msisdn),
            anchorsUseCase.getAnchorsFlow(userItem)
        ) { residualCredit, simItemInfo, mAnchor ->
            generateSimHeaderModel(userItem.msisdn, residualCredit, simItemInfo, mAnchor)
        }.catch {
            MyVFLog.error(tag, it)
            // on error emit a header holding only the msisdn
            emit(value = generateSimHeaderModel(userItem.msisdn))
        }
    }

    /**
     * If userItem.isPostpaid build the header from the last invoice and the base plan offer.
     * Else build it from the residual credit, the sim item and the top-up anchor.
     */
    private suspend fun loadSimHeader(userItem: UserItem, customerId: String?): LocalIServicesHeaderModel {
        // customerId is used only on the postpaid path; the prepaid path ignores it.
        return if (userItem.isPostpaid) {
            simPostpaidHeaderFlow(userItem, customerId).first()
        } else {
            simPrepaidHeaderFlow(userItem).first()
        }
    }

    /**
     * Landline is checked first; every other user item is treated as a SIM. Errors thrown here,
     * other than cancellation, are returned as Result.failure instead of propagating.
     */
    suspend fun execute(params: GetIServiceHeaderUseCaseParams): Result<LocalIServicesHeaderModel> {
        // Failures from any path, including first() on an empty flow, are caught below.
        return try {
            val headerModel =
                if (params.userItem.isLandline) {
                    loadLandlineHeader(msisdn = params.userItem.msisdn, customerId = params.customerId)
                } else {
                    loadSimHeader(userItem = params.userItem, customerId = params.customerId)
                }

            Result.success(headerModel)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
