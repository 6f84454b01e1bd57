/*
 * Resolves the top-up prefilled anchor for a user item into a Flow of Anchor. getAnchorsFlow gets
 * the anchor id from getAnchorsId, and loadAnchors adds the captured user's credentials and a
 * customer type before calling AnchorsRepository. If the id or any required credential is missing,
 * the result is a flow that emits a single null.
 */
package it.vodafone.my190.anchors.domain

import it.vodafone.my190.anchors.data.repository.AnchorsRepository
import it.vodafone.my190.anchors.data.model.Anchor
import it.vodafone.my190.domain.user.IUser
import it.vodafone.my190.domain.user.UserItem
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.mobileservices.remoteconfig.getAnchorsId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AnchorsUseCase(
    userUseCase: UserUseCase,
    private val anchorsRepository: AnchorsRepository
) {

    /**
     * Read once when the use case is built, so a later change to userUseCase.user is not seen
     * here.
     */
    private val user: IUser = userUseCase.user

    private fun loadAnchors(
        anchor: String,
        userItem: UserItem,
        options: Map<String, String>
    ): Flow<Anchor?> {

        val loginName = user.loginName
        val msisdn = user.msisdn
        val secret = user.getSecret()
        val accountHolder = user.accountHolder
        // Postpaid is checked first, so a user flagged both postpaid and prepaid gets "logged". A
        // user flagged as neither gets null, and that null stops the request.
        val customerType = when {
            user.isPostpaid -> "logged"
            user.isPrepaidAccount -> "enriched"
            else -> null
        }

        // loginName is not checked and is passed on as it is. The other four values must all be
        // non-null, or the result is a flow that emits null.
        return if (msisdn != null && secret != null && accountHolder != null && customerType != null)
            anchorsRepository.getResolvedAnchor(
                anchor,
                loginName,
                msisdn,
                secret,
                accountHolder,
                customerType,
                userItem.type,
                options
            )
        else flowOf(null)
    }

    fun getAnchorsFlow(userItem: UserItem): Flow<Anchor?> {

        val topUpPrefilled = getAnchorsId()?.topUpPrefilled
        return if (topUpPrefilled != null)
            // The options carry the item's own msisdn, which may differ from the logged-in user's
            // msisdn passed separately.
            loadAnchors(topUpPrefilled, userItem, mapOf("msisdn" to userItem.msisdn))
                ?: flowOf(null)
        else flowOf(null)
    }
}
