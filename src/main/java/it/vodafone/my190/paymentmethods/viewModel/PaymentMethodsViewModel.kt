/*
 * Drives the payment methods screen from the state shared in BillingInfoDataModel. The loader
 * shows while no billing info is present, and an error is emitted once payment details arrive.
 * Creating the ViewModel starts the billing info request for the current user code, and the two
 * tabs are built when first read.
 */
package it.vodafone.my190.paymentmethods.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.paymentmethods.BillingInfoDataModel
import it.vodafone.my190.paymentmethods.PaymentMethodsFragment
import it.vodafone.my190.paymentmethods.data.BillingInfoResponse
import it.vodafone.my190.paymentmethods.data.BillingInfoResult
import it.vodafone.my190.paymentmethods.data.source.PaymentMethodsRepository
import it.vodafone.my190.paymentmethods.pager.PaymentMethodsTab
import javax.inject.Inject

@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(application: Application, private val userUseCase: UserUseCase, private val paymentMethodsRepository: PaymentMethodsRepository) : AndroidViewModel(application) {


        /**
         * This stays true until billingInfo holds any value, so setting it, even to an empty
         * response, hides the loader.
         */
        val loaderVisible: LiveData<Boolean> = BillingInfoDataModel.billingInfo.map { it == null }

        /** The loader's visibility under the name the screen's binding reads. */
        val taggingHelper: LiveData<Boolean> get() = loaderVisible

        /**
         * The cards tab starts selected, and the list order matches the adapter: cards at position
         * 0, credit account at 1.
         */
        val tabs: LiveData<List<PaymentMethodsTab>> by lazy {
            val cardsTitle = application.getString(R.string.payment_methods_cards_tab)
            val cardsSelected = MutableLiveData(true)
            val creditAccountTitle = application.getString(R.string.payment_methods_credit_account_tab)
            val creditAccountSelected = MutableLiveData(false)
            MutableLiveData(listOf(PaymentMethodsTab(cardsTitle, cardsSelected), PaymentMethodsTab(creditAccountTitle, creditAccountSelected)))
        }

        val error: LiveData<Throwable?> = BillingInfoDataModel.paymentDetails.map {
            if (it != null) {
                // Storing an empty result hides the loader. This side effect runs only while error
                // has an active observer, because map computes lazily.
                BillingInfoDataModel.billingInfo.value = BillingInfoResponse(BillingInfoResult(ArrayList()))
                Throwable("Servizio temporaneamente non disponibile. Riprova più tardi.")
            } else null
        }

        init {
            loadBillingInfo()
        }

        private fun loadBillingInfo() {
            val msisdn = userUseCase.currentCode
            // Without a current user code nothing is requested and only a log line is written, so
            // billingInfo is left unchanged here.
            if (msisdn != null) {
                paymentMethodsRepository.getBillingInfo(msisdn)
            } else {
                MyVFLog.error(PaymentMethodsFragment.tag, "[error] - no msisdn registerd")
            }
        }


}
