/*
 * Gives the SIM tab titles: six fixed tabs, with a family tab added for family members. A new
 * mutable list is built from string resources on every call.
 */
package it.vodafone.my190.iservices.main.domain.usecases

import it.vodafone.common.StringProvider
import it.vodafone.my190.R

class GetSimTabsUseCase(private val stringProvider: StringProvider) {

    fun getTabs(isFamilyMember: Boolean): List<String> =
        mutableListOf(
            stringProvider.getString(R.string.prod_and_serv_tab_active_offers),
            stringProvider.getString(R.string.prod_and_serv_tab_offers),
            stringProvider.getString(R.string.prod_and_serv_tab_credit),
            stringProvider.getString(R.string.prod_and_serv_tab_cost),
            stringProvider.getString(R.string.prod_and_serv_tab_traffic),
            stringProvider.getString(R.string.prod_and_serv_tab_info_sim),
        ).apply {
            // Family members get seven tabs, with the family tab always last; everyone else gets
            // six.
            if (isFamilyMember) {
                add(stringProvider.getString(R.string.prod_and_serv_tab_family))
            }

        }
}
