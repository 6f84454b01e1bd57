package it.vodafone.my190.notification.notificationflow

import it.vodafone.my190.R
import it.vodafone.my190.domain.user.UserItem

/**
 * Restituisce l'ID della risorsa drawable appropriata per il tipo di utenza (SIM o linea fissa)
 * basandosi sul MSISDN fornito e sulla lista degli oggetti [UserItem].
 *
 * @param itemList Lista degli oggetti [UserItem] da cui cercare l'utenza corrispondente.
 * @param msisdn Il numero di telefono (MSISDN) da cercare.
 * @return L'ID della risorsa drawable corrispondente al tipo di utenza trovata, oppure un'icona di default (ic_mail).
 */
fun getIconResForMsisdn(
    itemList: List<UserItem>?,
    msisdn: String?
): Int {
    // The first entry with an equal msisdn wins, and a null msisdn matches an entry whose msisdn
    // is null. Prepaid is tested before landline.
    itemList?.firstOrNull { item ->
        item.msisdn == msisdn
    }?.let { matchedItem ->
        when {
            matchedItem.isPrepaid -> return R.drawable.ic_sim
            matchedItem.isLandline -> return R.drawable.ic_landline_svg
        }
    }
    return R.drawable.ic_mail
}
