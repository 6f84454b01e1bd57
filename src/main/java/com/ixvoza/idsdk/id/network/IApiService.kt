/*
 * Declares the backend endpoints as Retrofit methods, and each one returns a Call that the caller
 * must execute or enqueue. Paths starting with a slash resolve against the host of the base URL
 * and replace any path the base URL has. setup has no leading slash, so it is appended to the base
 * URL's path. Most calls take the transaction id in the Authorization header and return a
 * JwtResponse. metadata, report and biometric key deletion return Call<Void>, and logout returns
 * the raw ResponseBody.
 */
package com.ixvoza.idsdk.id.network

import com.ixvoza.idsdk.id.network.reqbody.DataRequestBody
import com.ixvoza.idsdk.id.network.reqbody.SetupBody
import com.ixvoza.idsdk.id.network.resbody.JwtResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IApiService {

    /**
     * Takes neither sdkId nor an Authorization header, so the body is the only thing sent.
     */
    @POST("v1/sdk/setup/")
    fun setup(@Body bodyParams: SetupBody?): Call<JwtResponse>

    /**
     * A null sdkId makes Retrofit throw when the request is built, as for every {sdkId} path here.
     * A null header value is left out, so a null etag sends no If-None-Match.
     */
    @GET("/v1/sdk/{sdkId}/config")
    fun getConfig(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?,
        @Header("If-None-Match") etag: String?
    ): Call<JwtResponse>

    /**
     * The body comes first here but last in refreshBiometricKey. Retrofit binds by annotation, so
     * parameter order matters only to callers.
     */
    @POST("/v1/sdk/{sdkId}/biometricKey")
    fun registerBiometricKey(
        @Body bodyParams: DataRequestBody?,
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?
    ): Call<JwtResponse>


    @POST("/v1/sdk/{sdkId}/refresh")
    fun refreshSession(
        @Body bodyParams: DataRequestBody?,
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?
    ): Call<JwtResponse>

    @POST("/v1/sdk/{sdkId}/biometricKey/refresh")
    fun refreshBiometricKey(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?,
        @Body bodyParams: DataRequestBody
    ): Call<JwtResponse>

    @POST("/v1/sdk/{sdkId}/channelKey/refresh")
    fun refreshChannelKey(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?,
        @Body bodyParams: DataRequestBody
    ): Call<JwtResponse>


    /**
     * Call<Void> discards any response body, so callers can check only the status.
     */
    @POST("/v1/sdk/{sdkId}/metadata")
    fun sendMetadata(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?,
        @Body bodyParams: DataRequestBody
    ): Call<Void>

    @POST("/v1/sdk/{sdkId}/report")
    fun sendReport(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?,
        @Body bodyParams: DataRequestBody
    ): Call<Void>

    @POST("/v1/sdk/{sdkId}/code")
    fun requestCode(
        @Body bodyParams: DataRequestBody?,
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?
    ): Call<JwtResponse>

    @POST("/v1/sdk/{sdkId}/auth/challenge")
    fun createAuthChallenge(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?,
        @Body bodyParams: DataRequestBody?
    ): Call<JwtResponse>

    /**
     * Authorization and Trx-Id are filled from separate parameters, so a caller may pass different
     * values to each.
     */
    @GET("/v1/sdk/{sdkId}/auth/details")
    fun getAuthDetails(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?,
        @Header("ClientId") clientId: String?,
        @Header("Auth-url") authUrl: String?,
        @Header("Trx-Id") trxIdHeader: String?
    ): Call<JwtResponse>


    /**
     * Each null query parameter is left out of the URL. The Call type allows a null JwtResponse,
     * as Retrofit gives for a 204 or 205 reply.
     */
    @GET("/v1/sdk/{sdkId}/authorize-url")
    fun getAuthorizeUrl(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?,
        @Header("ClientId") clientId: String?,
        @Query("ui_locales") ui_locales: String?,
        @Query("page_look") page_look: String?,
        @Query("cookieCategories") cookieCategories: String?,
        @Query("cookieExtraDetails") cookieExtraDetails: String?,
        @Query("acr") acr: String?,
    ): Call<JwtResponse?>


    /**
     * Sends the same headers and query string as getAuthorizeUrl, plus a request body.
     */
    @POST("/v1/sdk/{sdkId}/authorize-url")
    fun postAuthorizeUrl(
        @Body bodyParams: DataRequestBody?,
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?,
        @Header("ClientId") clientId: String?,
        @Query("ui_locales") ui_locales: String?,
        @Query("page_look") page_look: String?,
        @Query("cookieCategories") cookieCategories: String?,
        @Query("cookieExtraDetails") cookieExtraDetails: String?,
        @Query("acr") acr: String?,
    ): Call<JwtResponse?>

    @POST("/v1/sdk/{sdkId}/token/share-code")
    fun createShareCode(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?,
        @Body bodyParams: DataRequestBody?
    ): Call<JwtResponse>


    /**
     * The trailing slash is part of the path sent to the server.
     */
    @GET("/v1/sdk/{sdkId}/complete/")
    fun getCompletion(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?
    ): Call<JwtResponse>


    /**
     * Returns the raw ResponseBody, which the caller must read or close.
     */
    @GET("/v1/sdk/{sdkId}/logout")
    fun logout(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?,
        @Header("ClientId") clientId: String?
    ): Call<ResponseBody>

    @DELETE("/v1/sdk/{sdkId}/biometricKey")
    fun deleteBiometricKey(
        @Path("sdkId") sdkId: String?,
        @Header("Authorization") trxId: String?
    ): Call<Void>
}
