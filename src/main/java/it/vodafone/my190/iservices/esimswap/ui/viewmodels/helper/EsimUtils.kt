/*
 * Returns the action of the handy dashboard menu subitem titled "Trova negozio", or null if
 * absent.
 */
package it.vodafone.my190.iservices.esimswap.ui.viewmodels.helper

import it.vodafone.my190.mobileservices.remoteconfig.getDashboardMenuHandy

fun getFindStoreUrl(): String? {
    val menuItem = getDashboardMenuHandy()
    val findStore = menuItem?.subItems?.find {
        it?.title == "Trova negozio"
    }
    return findStore?.action
}
