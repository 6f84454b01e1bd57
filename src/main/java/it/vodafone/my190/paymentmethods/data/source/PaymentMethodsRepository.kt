/*
 * Fetches billing info for one number and publishes the outcome to the shared LiveData holders in
 * BillingInfoDataModel instead of returning it. The request is built from BillingInfoService
 * through the worker, and the subscriber sorts the reply three ways: success data, API error and
 * transport failure.
 */
package it.vodafone.my190.paymentmethods.data.source

import android.util.Log
import it.vodafone.my190.model.net.RetrofitRequesterObserver
import it.vodafone.my190.model.net.RetrofitWorker
import it.vodafone.my190.paymentmethods.BillingInfoDataModel
import it.vodafone.my190.paymentmethods.data.BillingInfoResponse
import it.vodafone.my190.paymentmethods.data.source.remote.BillingInfoService
import okhttp3.Headers

class PaymentMethodsRepository constructor(
    private val retrofitWorker: RetrofitWorker
) {

    /**
     * Built once when the repository is constructed, from the same worker that later runs the
     * requests.
     */
    private val billingInfoService: BillingInfoService
        = retrofitWorker.createService(BillingInfoService::class.java)

    /**
     * Fire-and-forget: the caller gets nothing back and must observe BillingInfoDataModel to see
     * the result.
     */
    fun getBillingInfo(msisdn: String) {
        retrofitWorker.request(
                billingInfoService.getBillingInfo("AEM_HEADER", msisdn)
            )
            .subscribe(object: RetrofitRequesterObserver<BillingInfoResponse>() {
                override fun onApiError(value: BillingInfoResponse?, headers: Headers?) {
                    Log.e("TAG", value?.message ?: "ERROR")
                    // These codes are handled elsewhere and are not posted
                    when (value?.code) {
                        403, 102, 101, 401 -> return
                        else -> BillingInfoDataModel.paymentDetails.postValue(value)
                    }
                }

                override fun onApiSuccess(value: BillingInfoResponse, headers: Headers?) {
                    // Clears any earlier error in paymentDetails before the new billing data is
                    // posted.
                    BillingInfoDataModel.paymentDetails.postValue(null)
                    BillingInfoDataModel.billingInfo.postValue(value)
                }

                // Transport failures are only logged, so observers keep whatever values they held
                // before.
                override fun onError(e: Throwable) {
                    Log.e("TAG", e.message ?: "ERROR")
                }
            })
    }
}
