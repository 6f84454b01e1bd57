/*
 * Process-wide singleton holding billing info and payment details as LiveData;
 * PaymentMethodsFragment calls clear when it is destroyed.
 */
package it.vodafone.my190.paymentmethods

import androidx.lifecycle.MutableLiveData
import it.vodafone.my190.datamodels.DataModel

object BillingInfoDataModel: DataModel {

    @JvmStatic
    val billingInfo = MutableLiveData<Any?>()
    @JvmStatic
    val paymentDetails = MutableLiveData<Any?>()
    fun clear() {
        paymentDetails.value = null
        billingInfo.value = null
    }

}
