/*
 * Chooses which set of tabs a user sees from their line type, and passes the call to one of three
 * injected use cases.
 */
package it.vodafone.my190.iservices.main.domain.usecases

import it.vodafone.my190.domain.user.UserItem

class GetTabsUseCases (
    private val getLandLineTabsUseCase: GetLandLineTabsUseCase,
    private val getPostpaidTabsUseCase: GetPostpaidTabsUsecase,
    private val getSimTabsUseCase: GetSimTabsUseCase){

    fun getTabs(userItem: UserItem, isFamilyMember: Boolean) =
        when {
            // The landline check comes first, so a user flagged as both landline and postpaid gets
            // landline tabs. isFamilyMember only affects the SIM fallback.
            userItem.isLandline -> getLandLineTabsUseCase.getTabs()
            userItem.isPostpaid -> getPostpaidTabsUseCase.getTabs()
            else -> getSimTabsUseCase.getTabs(isFamilyMember)
        }
}
