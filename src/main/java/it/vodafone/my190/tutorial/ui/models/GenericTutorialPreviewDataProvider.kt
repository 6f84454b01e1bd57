/*
 * Supplies Compose preview parameters for tutorial models.
 */
package it.vodafone.my190.tutorial.ui.models

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import it.vodafone.my190.tutorial.data.models.GenericTutorialDataModel

class GenericTutorialPreviewDataProvider : PreviewParameterProvider<GenericTutorialDataModel> {
    /**
     * Empty, so previews using this provider get no sample models.
     */
    override val values: Sequence<GenericTutorialDataModel> = emptySequence()
}
