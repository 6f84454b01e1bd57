/*
 * Decides whether a number and a requested tab may open the i-services, failing with
 * IServiceConsistencyCheckFailedException when they clash. The user item comes from the user use
 * case, and the family flag comes from the first value of the item use case's SIM flow. The rules
 * run as a single when, so only the first matching rule decides. invoke wraps everything in
 * runCatching, so callers get a Result rather than a thrown exception.
 */
package it.vodafone.my190.iservices.usecase

import it.vodafone.my190.domain.user.UserItem
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.user.item.domain.ItemUseCase

import kotlinx.coroutines.flow.firstOrNull

/**
 * Checks if the requested number and tab are consistent for opening the i-services.
 *
 */
class IServiceConsistencyCheckUseCase constructor(
    private val userUseCase: UserUseCase,
    private val itemUseCase: ItemUseCase
) {

    /**
     * Checks if the requested number and tab are consistent for opening the i-services.
     *
     * @param params Parameters needed for the use case.
     *
     */
    suspend operator fun invoke(
        params: IServiceConsistencyCheckUseCaseParams
    ) = runCatching {
        // Any exception from check ends up as Result.failure, including the custom one and errors
        // from the use cases.
        check(
            msisdn = params.msisdn,
            selectedTabItem = params.selectedTabItem
        )
    }

    /**
     * Named entry point used by the navigation layer; same as invoking the use case.
     */
    suspend fun checkConsistency(params: IServiceConsistencyCheckUseCaseParams) = invoke(params)

    private suspend fun check(

        msisdn: String?,
        selectedTabItem: String?
    ): IServiceConsistencyCheckUseCaseResult {

        // An unknown msisdn falls back to the active item, so this fails only when there is no
        // active item either.
        val userItem = findUserItem(
            msisdn = msisdn
        ) ?: throw IServiceConsistencyCheckFailedException("UserItem not found")
        // Takes only the first emitted item, or null if the flow ends empty; a null item counts as
        // not a family member.
        val itemFlowValue = getItemFlow(userItem.msisdn)
            .firstOrNull()

        val isFamilyMember = itemFlowValue?.isFamilyMember ?: false
        // Branches are tried in order and only the first true one runs, so later rules are skipped
        // once one matches. Example: msisdn unknown, active item a landline, tab invoices: rule
        // one fails, rule two lets invoices through, rule three throws.
        when {
            selectedTabItem == "iservice-family-member" && !isFamilyMember ->
                throw IServiceConsistencyCheckFailedException(
                    "The number is not a mobile number member of a family as guest-external"
                )
            // A null tab differs from all three names, so a landline with no tab is rejected.
            userItem.isLandline
                    && selectedTabItem != "active-offers"
                    && selectedTabItem != "invoices"
                    && selectedTabItem != "offers" ->
                throw IServiceConsistencyCheckFailedException(
                    "Landline can open only the ACTIVE_OFFERS, INVOICES, OFFERS tabs"
                )
            // Catches a given msisdn that findUserItem replaced with the active item; reached only
            // if no tab rule above matched.
            msisdn != null
                    && userUseCase.user.findUserItem(msisdn) == null ->
                throw IServiceConsistencyCheckFailedException(
                    "Phone number not in user's numbers"
                )
            // A prepaid item asking for invoices takes this branch, and only postpaid == false
            // throws; a null item or postpaid true passes, and the landline rule below is then
            // never checked.
            selectedTabItem == "invoices"
                    && userItem.isPrepaid ->
                if (itemFlowValue?.postpaid == false) {
                    throw IServiceConsistencyCheckFailedException(
                        "The invoices tab should be opened only if the number has payment type POSTPAID"
                    )
                }
            selectedTabItem == "invoices"
                    && !userItem.isLandline ->
                throw IServiceConsistencyCheckFailedException(
                    "The invoices tab should be opened only if the number is a fixed line"
                )
        }
        // Reached only when no branch threw; carries the family flag computed above.
        return IServiceConsistencyCheckUseCaseResult(isFamilyMember)
    }

    private fun getItemFlow(msisdn: String) = itemUseCase.getSimItem(msisdn, true)

    /**
     * A null msisdn means the active item is used directly.
     */
    private fun findUserItem(msisdn: String?): UserItem? {
        return if (msisdn != null) {
            userUseCase.user.findUserItem(msisdn) ?: userUseCase.user.activeUserItem
        } else {
            userUseCase.user.activeUserItem
        }
    }
}
