/*
 * Retrofit calls for a number's menu notification: GET reads from and POST sends to the same path,
 * both emitting a Single of the raw Response, so HTTP error codes arrive as values rather than
 * errors.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ProfileService {

    /**
     * Every map entry becomes a query parameter; a null map or null path value makes the call fail
     * with IllegalArgumentException.
     */
    @GET("api/v3/{sim_type}/{msisdn}")
    fun getSimProfileMenuNotification(
        @Path("sim_type") simType: String?,
        @Path("msisdn") msisdn: String?,
        @QueryMap consentsMap: Map<String, String>?
    ): Single<Response<SimProfileMenuNotificationResponse>>

    @POST("api/v3/{sim_type}/{msisdn}")
    fun postSimProfileMenuNotification(
        @Body request: SimProfileMenuRequest?,
        @Path("sim_type") simType: String?,
        @Path("msisdn") msisdn: String?
    ): Single<Response<SimProfileMenuNotificationResponse>>
}
