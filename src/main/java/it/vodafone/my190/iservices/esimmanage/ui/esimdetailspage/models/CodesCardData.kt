/*
 * Holds one codes card: a title, a footer hint and optional copyable PIN and PUK items.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models

import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CopyItem

data class CodesCardData(
    var title: String,
    var pinCodeItem: CopyItem?,
    var pukCodeItem: CopyItem?,
    var footerHint: String
)
