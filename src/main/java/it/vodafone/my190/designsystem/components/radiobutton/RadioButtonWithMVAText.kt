/*
 * Draws a full-width selectable row with a radio button beside an optional bold title and a key
 * text. Both the row and the button pass the same item to onItemClicked. The mark follows the
 * item's isChecked and the composable keeps no state, so the caller must supply an updated item
 * for the selection to change. Two previews show a checked item and an unchecked one.
 */
package it.vodafone.my190.designsystem.components.radiobutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.DocumentType
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.ToggleItemInfo
import it.vodafone.my190.utils.ToggleableItem

/**
 * Composable function for displaying a custom toggle item with MVA text.
 * The input is a ToggleableItem object that specifies the key text, an optional title and whether the item is selected.
 */
@Composable
fun RadioButtonWithMVATitleAndText(
    toggleItemInfo: ToggleableItem,
    onItemClicked: (ToggleableItem) -> Unit
) {
    // Because clickable comes before padding, the 4dp start padding lies inside the clickable
    // area, so taps there also fire the callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClicked(toggleItemInfo) }
            .padding(start = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The button's own onClick repeats the row's callback, so a tap that lands on the button
        // also reports the item.
        RadioButton(
            selected = toggleItemInfo.isChecked,
            onClick = { onItemClicked(toggleItemInfo) },
            modifier = Modifier.size(20.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = R.color.mva12_action_text_color),
                unselectedColor = colorResource(id = R.color.mva12_icon_bg),
            )
        )
        // The column is top-aligned inside its own bounds, while the Row centers it vertically
        // against the 20dp radio button.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null or empty title draws nothing, spacer included; for example, title "" leaves
            // only the key text next to the button.
            toggleItemInfo.title?.let {
                if (it.isNotEmpty()) {
                    vfTextBold(
                        text = it,
                        fontSize = 16.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            // The key text is always drawn, below the title when one is present.
            mvaText(
                text = toggleItemInfo.key,
                fontSize = 16.sp,
                lineHeight = 20.sp,
            )
        }
    }
}

@PreviewLightDark
@Composable
fun RadioButtonWithMVATitleAndTextPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // ToggleItemInfo is passed where a ToggleableItem is expected.
        RadioButtonWithMVATitleAndText(
            ToggleItemInfo(isChecked = true, "Checked Example", "Checked Example with title", DocumentType.DRIVING_LICENSE),
            onItemClicked = {},
        )
        RadioButtonWithMVATitleAndText(
            ToggleItemInfo(isChecked = false, text = "Not checked Example with no title", documentType = DocumentType.ELECTRONIC_ID),
            onItemClicked = {},
        )
    }
}
