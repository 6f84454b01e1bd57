/*
 * Turns callback-based push inbox fetching into flows and sends a landline number as a user
 * attribute to the push SDK. Each download function starts one fetch when its flow is collected
 * and sends results into the channel. awaitClose keeps the flow open until the collector cancels,
 * since nothing here closes the channel. Registration lookups catch SDK errors and return null.
 */
package it.vodafone.my190.pushnotification

import android.content.Context
import co.ralbevio.mobile.push.sdk.api.MceSdk
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute
import it.vodafone.common.MyVFLog
import it.vodafone.my190.domain.user.IUser
import it.vodafone.my190.pushnotification.pushibm.IBMUtils
import it.vodafone.my190.pushnotification.pushibm.repository.Api
import it.vodafone.my190.pushnotification.pushibm.repository.model.InboxMessage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AcousticUseCase(
    private val context: Context,
    private val ibmUtils: IBMUtils
) {

    /**
     * Obtain the inbox messages as a Flow.
     */
    fun downloadInboxMessages() : Flow<List<InboxMessage>> = callbackFlow {
        ibmUtils.fetchInboxDetailed(object : Api.InboxMessagesDetailedCallback {

            // Set when the callback object is created, just before the fetch starts, so the logged
            // span covers the download.
            private val startTime = System.currentTimeMillis()

            override fun onMessagesFailed(responseCode: Int, duration: Long, failureReason: String) {
                // A failure emits an empty list rather than an error, so collectors cannot tell it
                // apart from an empty inbox.
                trySend(emptyList())
            }

            override fun onMessagesDownloaded(
                list: List<InboxMessage?>,
                responseCode: Int,
                responseTime: Long
            ) {
                val timeSpan = System.currentTimeMillis() - startTime
                MyVFLog.debug("APIIBM", "----------------downloadIBM time=$timeSpan response=${list}")
                @Suppress("UNCHECKED_CAST")
                val notifications = IBMUtils.filterUnread(list) as List<InboxMessage>? ?: emptyList()
                trySend(notifications)
            }
        })
        awaitClose { }
    }

    /**
     * Emits the unread count of the inbox built from the fetched messages, the given key and items.
     */
    fun downloadVisibleInboxMessages(
        key: String,
        items: List<InboxMessage>
    ): Flow<Int> = callbackFlow {
        ibmUtils.fetchInbox { list ->
            val notifications = ibmUtils.buildInbox(list, listOf(key), items)
            trySend(ibmUtils.countUnread(notifications))
        }
        awaitClose { }
    }

    /**
     * Update the fixed landline number, if any, as an attribute to the MCE SDK.
     */
    fun updateFixedNumberAttribute(user: IUser) {
        // The attribute is sent only for a postpaid, non-landline user with linked items and a
        // registration that yields both user and channel ids.
        if (user.isPostpaid && !user.isLandline && user.userItemList.isNotEmpty() && userId() != null && channelId() != null) {
            // Only the first landline item's msisdn is used; without one, nothing is sent.
            user.userItemList.firstOrNull { it.isLandline }?.msisdn?.let {
                val attributes = ArrayList<Attribute>()
                attributes.add(StringAttribute("Fixed_Number_App", it))
                try {
                    MceSdk.getQueuedAttributesClient()
                        .updateUserAttributes(context, attributes)
                } catch (t: Throwable) {
                    // Update failures are logged and swallowed.
                    MyVFLog.w(TAG, t.message, t)
                }

            }
        }
    }

    private fun channelId(): String? {
        return try {
            MceSdk.getRegistrationClient().getRegistrationDetails(context).channelId
        } catch (_: Throwable) {
            null
        }
    }

    private fun userId(): String? {
        return try {
            MceSdk.getRegistrationClient().getRegistrationDetails(context).userId
        } catch (_: Throwable) {
            null
        }
    }

    companion object {

        private val TAG = AcousticUseCase::class.simpleName
    }
}
