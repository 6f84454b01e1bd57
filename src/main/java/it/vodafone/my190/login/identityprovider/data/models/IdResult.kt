/*
 * Holds one ID SDK Result; message, data and subMessage are private, so callers can read only
 * code, accessToken, sharedCode and subCode.
 */
package it.vodafone.my190.login.identityprovider.data.models

import com.ixvoza.idsdk.id.accesstoken.AccessToken

data class IdResult(
    val code: Int?,
    private val message: String?,
    val accessToken: AccessToken?,
    private val data: String?,
    val sharedCode: String?,
    val subCode: Int?,
    private val subMessage: String?
)
