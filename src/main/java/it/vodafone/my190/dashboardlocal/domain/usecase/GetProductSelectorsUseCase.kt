/*
 * Builds a product-selector request from the current user and fetches the selector items from the
 * repository. fetchProductSelectors reads the user once and pulls out three required identifiers.
 * If any of them is null, it fails early without calling the repository. Otherwise it builds the
 * request with the prepaid and landline line lists and returns the repository's Result unchanged.
 */
package it.vodafone.my190.dashboardlocal.domain.usecase

import it.vodafone.my190.dashboardlocal.data.repository.ProductSelectorsRepository
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItem
import it.vodafone.my190.dashboardlocal.domain.models.productselector.RetrieveProductSelectorRequest
import it.vodafone.my190.domain.user.IUser
import it.vodafone.my190.domain.user.UserUseCase

class GetProductSelectorsUseCase(
    private val userUseCase: UserUseCase,
    private val repository: ProductSelectorsRepository
) {

    /**
     * Returns null if subscriptionId, msisdn or accountHolder is null, so the result has either
     * all three fields or none. The fields are renamed on the way: subscriptionId becomes
     * customerId, msisdn becomes contactId, and accountHolder becomes fiscalCode.
     */
    private fun extractMandatoryInfo(user: IUser): UserMandatoryInfo? {
        return user.subscriptionId?.let { subscriptionId ->
            user.msisdn?.let { msisdn ->
                user.accountHolder?.let { accountHolder ->
                    UserMandatoryInfo(
                        customerId = subscriptionId,
                        contactId = msisdn,
                        fiscalCode = accountHolder
                    )
                }
            }
        }
    }

    private fun buildRequest(
        user: IUser,
        userMandatoryInfo: UserMandatoryInfo
    ): RetrieveProductSelectorRequest {
        // Lines are matched with == true, so a line whose flag is null is left out. A line flagged
        // both prepaid and landline appears in both lists.
        val prepaidMsisdns = user.getAvailableLines()
            .filter { it.isPrepaid == true }
            .map { it.msisdn }

        val landlineMsisdns = user.getAvailableLines()
            .filter { it.isLandline == true }
            .map { it.msisdn }

        // The arguments are positional, so their order must match the request constructor. The two
        // literal true flags are sent on every request.
        return RetrieveProductSelectorRequest(
            userMandatoryInfo.customerId,
            userMandatoryInfo.contactId,
            userMandatoryInfo.fiscalCode,
            user.getLoginName(),
            user.getAuthenticationState(),
            true,
            true,
            prepaidMsisdns,
            landlineMsisdns,
        )
    }

    suspend fun fetchProductSelectors(): Result<List<ProductSelectorItem>> {
        val user = userUseCase.user

        // Nothing is thrown here; the caller gets a failed Result with this message.
        val userMandatoryInfo = extractMandatoryInfo(user)
            ?: return Result.failure(Exception("Missing required user information"))

        val request = buildRequest(
            user = user,
            userMandatoryInfo = userMandatoryInfo
        )

        return repository.getProductSelectors(request)
    }

    private data class UserMandatoryInfo(
        val customerId: String,
        val contactId: String,
        val fiscalCode: String
    )
}
