/*
 * A receiver calls this with each decoded SDK event. Being a fun interface, it accepts a lambda.
 */
package it.vodafone.my190.login.identityprovider.events

import com.ixvoza.idsdk.id.analytics.IDSDKEvents

fun interface IdSdkEventListener {
    fun onEventReceived(event: IDSDKEvents?)
}
