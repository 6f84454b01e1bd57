package it.vodafone.my190.paymentmethods.details.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.R
import it.vodafone.my190.paymentmethods.BillingInfoDataModel
import it.vodafone.my190.paymentmethods.data.BillingInfoResponse
import it.vodafone.my190.paymentmethods.details.data.PaymentMethodCard
import it.vodafone.my190.paymentmethods.details.data.PaymentMethodCreditAccount
import javax.inject.Inject

@HiltViewModel
class PaymentMethodDetailsViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Being lazy, the error LiveData is created on first access, even when a mapper touches it
     * first. Declared before the mappers: map runs its mapper at once when billingInfo already
     * holds a value, which is while this view model is being constructed.
     */
    val paymentMethodDetailsErrors: MutableLiveData<Throwable?> by lazy {
        MutableLiveData<Throwable?>().apply {
            // Starts out with an error whenever paymentDetails already holds a non-null value at
            // that moment.
            BillingInfoDataModel.paymentDetails.value
                ?.let { value = Throwable("customErrorMessage") }
        }
    }

    /**
     * Runs when billingInfo already holds a value and on each change while observed. A missing or
     * card-free list posts an error and emits null, which observers have to skip.
     */
    val paymentCardItemList = BillingInfoDataModel.billingInfo.map { billingInfoResponse ->
        (billingInfoResponse as? BillingInfoResponse)?.billingInfoResult?.paymentMethodList
            ?.filter { it.type == "bankCard" }
            ?.takeIf { it.isNotEmpty() }
            ?.also { paymentMethodDetailsErrors.value = null }
            ?.map { cardItem ->
                PaymentMethodCard(
                    type = cardItem.type,
                    brand = cardItem.brand,
                    nameOnCard = cardItem.nameOnCard,
                    expirationDate = cardItem.expirationDate,
                    lastFourDigit = cardItem.lastFourDigit
                )
            } ?: run {
            // Both mappers write the same error LiveData, so whichever ran last decides whether an
            // error is shown.
            paymentMethodDetailsErrors.value =
                Throwable(application.getString(R.string.payment_methods_no_card_content))
            null
        }
    }

    /**
     * Same rules as the card list, keeping only "bankAccountDebit" entries.
     */
    val paymentCreditAccountItemList = BillingInfoDataModel.billingInfo.map { billingInfoResponse ->
        (billingInfoResponse as? BillingInfoResponse)?.billingInfoResult?.paymentMethodList
            ?.filter { it.type == "bankAccountDebit" }
            ?.takeIf { it.isNotEmpty() }
            ?.also { paymentMethodDetailsErrors.value = null }
            ?.map { ibanItem ->
                PaymentMethodCreditAccount(
                    type = ibanItem.type,
                    owner = ibanItem.owner,
                    iban = ibanItem.iban
                )
            } ?: run {
            paymentMethodDetailsErrors.value =
                Throwable(application.getString(R.string.payment_methods_no_credit_account_content))
            null
        }
    }

    /** The errors under the name the details binding reads. */
    val error: MutableLiveData<Throwable?> get() = paymentMethodDetailsErrors
}
