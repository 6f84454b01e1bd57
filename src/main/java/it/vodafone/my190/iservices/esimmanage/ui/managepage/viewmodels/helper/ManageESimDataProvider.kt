/*
 * Supplies ManageESimUIData values to Compose previews; the sequence is empty, so no preview
 * instances are produced.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.helper

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import it.vodafone.my190.iservices.esimmanage.ui.managepage.models.ManageESimUIData

class ManageESimDataProvider : PreviewParameterProvider<ManageESimUIData> {
    override val values: Sequence<ManageESimUIData> = sequenceOf()
}
