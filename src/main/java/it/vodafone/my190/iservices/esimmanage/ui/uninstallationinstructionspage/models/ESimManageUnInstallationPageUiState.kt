/*
 * Holds everything the eSIM uninstallation instructions page shows as one immutable snapshot; the
 * defaults give an empty page, and the nullable bottom card title and items mark a card that may
 * be absent.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.models

import it.vodafone.my190.iservices.esimmanage.ui.models.StyleableTextDataModel

data class ESimManageUnInstallationPageUiState(
   val pageTitle: String = "",
   val mainCardTitle: String = "",
   val internetCardData: List<StyleableListItemData> = emptyList(),
   val hint: StyleableTextDataModel = StyleableTextDataModel(),
   val infoCardTitle: String? = null,
   val infoCardData: List<StyleableListItemData> = emptyList(),
   val bottomCardTitle: String? = null,
   val bottomCardData:  List<StyleableListItemData>? = null,
   val buttonText : String = "",
)
