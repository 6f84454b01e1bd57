@file:JvmName("IdResultKt")

package it.vodafone.my190.login.identityprovider.data.models

import com.ixvoza.idsdk.id.utils.Result

/**
 * Funzione di estensione utilizzata per trasformare
 * l'oggetto Result di ID in un oggetto [IdResult].
 *
 * @receiver oggetto [Result] di ID.
 * @return oggetto [IdResult].
 * @see IdResult
 */
internal fun Result?.toIdResult(): IdResult {
    // A null receiver gives all-null fields rather than a throw; sharedCode is null if any link in
    // its chain is null.
    return IdResult(
        code = this?.code,
        message = this?.message,
        accessToken = this?.accessToken,
        data = this?.data,
        sharedCode = this?.tokenSharedCode?.sharedCode?.sharedCode,
        subCode = this?.subCode,
        subMessage = this?.subMessage
    )
}
