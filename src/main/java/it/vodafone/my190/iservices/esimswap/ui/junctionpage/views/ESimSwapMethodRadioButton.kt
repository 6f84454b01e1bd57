/*
 * Draws one selectable option row: a radio button on the left and, to its right, a column with an
 * optional bold title and logo images, the item's key as a subtitle, and an optional hyperlink.
 * The composable keeps no selection state of its own. The checked state comes from the passed
 * ToggleableItem, and every tap on the row or the radio button is handed back through
 * onItemClicked. The caller must then update the item and recompose this view for the change to
 * show. A preview shows a full variant and a title-only variant.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.images.MVImage
import it.vodafone.my190.designsystem.components.texts.vfSubtitleText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.components.texts.vfTextHyperLink
import it.vodafone.my190.designsystem.models.HyperLinkDataModel
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.DocumentType
import it.vodafone.my190.iservices.esimswap.ui.selectionpage.models.ToggleItemInfo
import it.vodafone.my190.utils.ToggleableItem

@Composable
fun ESimSwapMethodRadioButton(
    toggleItemInfo: ToggleableItem,
    hyperLinkDataModel: HyperLinkDataModel? = null,
    imageResources: List<ImageResource>? = null,
    iconSize: Dp = 20.dp,
    onItemClicked: (ToggleableItem) -> Unit
) {
    // The whole row and the radio button both call onItemClicked with the same item. A tap
    // anywhere on the option therefore has the same effect as tapping the button itself.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onItemClicked(toggleItemInfo)
            },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The selected state mirrors isChecked, so the button only changes after the caller
        // supplies an updated item. iconSize sets the button size, which is 20.dp by default.
        RadioButton(
            selected = toggleItemInfo.isChecked,
            onClick = {
                onItemClicked(toggleItemInfo)
            },
            modifier = Modifier.size(iconSize),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(R.color.mva12_action_text_color),
                unselectedColor = colorResource(R.color.mva12_icon_bg)
            )
        )
        Column (
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val title = toggleItemInfo.title
            // A null title and an empty title are treated alike. The header row is left out
            // entirely only when there is no title text and the image list is null or empty.
            if (!title.isNullOrEmpty() || !imageResources.isNullOrEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    title?.takeIf { it.isNotEmpty() }?.let {
                        // Without images, the title takes the full width. With images, it is held
                        // to 157.dp so that SpaceBetween can push the logo row to the right edge.
                        vfTextBold(
                            it,
                            fontSize = 16.sp,
                            modifier = if (imageResources.isNullOrEmpty()) Modifier.fillMaxWidth()
                            else Modifier.width(157.dp)
                        )
                    }

                    if (!imageResources.isNullOrEmpty()) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Each image is drawn in list order, 16.dp apart, and all of them
                            // share the same generic content description.
                            imageResources.forEach { imageResource ->
                                MVImage(
                                    imageResource = imageResource,
                                    contentDescription = stringResource(R.string.radio_button_item_image_content_description)
                                )
                            }
                        }
                    }
                }
            }
            // The key is shown as the subtitle only when it is non-empty. An empty key adds no
            // subtitle line to the column.
            toggleItemInfo.key.takeIf { it.isNotEmpty() }?.let {
                vfSubtitleText(it)

            }

            // The link is drawn only when a model is passed. On click, the model's own onClick
            // receives the model's text as its argument.
            hyperLinkDataModel?.let {
                vfTextHyperLink(
                    text = it.text,
                    iconRes = R.drawable.ic_chevron_right_svg,
                    fontSize = 19.sp,
                    textDecoration = TextDecoration.Underline,
                    onClick = {
                        hyperLinkDataModel.onClick(hyperLinkDataModel.text)
                    }
                )
            }
        }
    }
}

/**
 * Shows two cases: a checked item with a title, a subtitle, a hyperlink and two logos, and an
 * unchecked item with only title and subtitle text, whose title fills the full width.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun ESimSwapMethodRadioGroupViewPreview() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        ESimSwapMethodRadioButton(
            toggleItemInfo = ToggleItemInfo(true, "Example with all items", "description add what you want  here", DocumentType.DRIVING_LICENSE),
            hyperLinkDataModel = HyperLinkDataModel("Example for hyperlink", onClick = {}),
            imageResources = listOf(
                ImageResource.Local(R.drawable.ic_spid),
                ImageResource.Local(R.drawable.ic_agid),
            ),
            onItemClicked = {}
        )
        ESimSwapMethodRadioButton(
            toggleItemInfo = ToggleItemInfo(false, "Test long text without logos it should fill all max width", "description add what you want  here", DocumentType.DRIVING_LICENSE),
            onItemClicked = {}
        )
    }
}
