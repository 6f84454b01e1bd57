/*
 * Supplies Compose previews with lists of permission items; the sequence is empty, so no parameter
 * values are produced.
 */
package it.vodafone.my190.welcome.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import it.vodafone.my190.welcome.data.model.PermissionWelcomeItem

class PermissionWelcomeItemDataProvider :
    PreviewParameterProvider<List<PermissionWelcomeItem>> {

    override val values: Sequence<List<PermissionWelcomeItem>>
        get() = emptySequence()
}
