/*
 * Gives the five postpaid tab titles: active offers, offers, invoice history, traffic and SIM
 * info, in that order. It builds a new list from string resources on every call.
 */
package it.vodafone.my190.iservices.main.domain.usecases

import it.vodafone.common.StringProvider
import it.vodafone.my190.R

class GetPostpaidTabsUsecase(
    private val stringProvider: StringProvider
) {

    private fun createTabs(): List<String> {
        return mutableListOf<String>().apply {
            add(stringProvider.getString(R.string.prod_and_serv_tab_active_offers))
            add(stringProvider.getString(R.string.prod_and_serv_tab_offers))
            add(stringProvider.getString(R.string.prod_and_serv_tab_invoice_history))
            add(stringProvider.getString(R.string.prod_and_serv_tab_traffic))
            add(stringProvider.getString(R.string.prod_and_serv_tab_info_sim))
        }
    }

    /**
     * No caching: each call resolves all five strings again and returns a new list.
     */
    fun getTabs(): List<String> {
        return createTabs()
    }
}
