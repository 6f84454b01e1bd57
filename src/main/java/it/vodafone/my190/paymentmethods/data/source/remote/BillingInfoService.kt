/*
 * Retrofit definition of the billing info GET, keyed by the number in the path. It returns the
 * full Response, so the caller sees status and headers as well as the body.
 */
package it.vodafone.my190.paymentmethods.data.source.remote

import io.reactivex.Single
import it.vodafone.my190.paymentmethods.data.BillingInfoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface BillingInfoService {

    @GET("api/v4/sim/{msisdn}/billing/info")
    fun getBillingInfo(
        @Header("x-aem-content")
        xAemContent: String?,
        @Path("msisdn")
        msisdn: String?
    ): Single<Response<BillingInfoResponse>>
}
