/*
 * Pairs one styled text with an optional image, forming a single row of the page's cards.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.models

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.iservices.esimmanage.ui.models.StyleableTextDataModel

data class StyleableListItemData(
  val styleableText: StyleableTextDataModel,
  val icon : ImageResource?
)
