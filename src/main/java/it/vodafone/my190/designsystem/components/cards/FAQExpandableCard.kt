/*
 * Builds a collapsible FAQ card. Tapping its header row flips a remembered expanded flag, which
 * turns a chevron, changes that chevron's spoken label, and shows or hides a divider followed by
 * the detail content. faqExpandableCard is the container with two content slots.
 * expandableCardHead and expandableCardTail are helpers that can fill those slots, as the preview
 * shows. The card keeps the expanded state itself, starting from initiallyExpanded, and passes
 * every new value to onExpandedChange.
 */
package it.vodafone.my190.designsystem.components.cards

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.menus.action_menu.MenuDivider

/**
 * The preview fills both slots with the head and tail helpers, using sample Italian text and the
 * same drawable for both icons.
 */
@Preview
@Composable
fun ExpandableViewPreview() {
    faqExpandableCard(
        topContent = {
            expandableCardHead(
                cardTitle = "Titolo della faq card",
                icon = R.drawable.credit_card_alt,
                arrowIconDescription = "",
                arrowModifier = Modifier
            )
        },
        detailsContent = {
            expandableCardTail(
                cardDetailsContent = {
                    Text(text = "Secondary content")
                },
                iconResource = R.drawable.credit_card_alt,
                linkTitle = "Titolo del link",
            )
        }
    )
}

/**
 * The caller's modifier goes on the inner column, not on the card, so it applies inside the card's
 * fixed 16dp side margins.
 */
@Composable
fun faqExpandableCard(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(17.dp, Alignment.Top),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    initiallyExpanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit = {},
    topContent: @Composable () -> Unit,
    detailsContent: @Composable () -> Unit,
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
) {


    // The card fills the width. Only its top and bottom spacing can be set, through paddingTop and
    // paddingBottom, and both are 0dp by default.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = paddingTop,
                end = 16.dp,
                bottom = paddingBottom
            )
            .wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        elevation = 7.dp

    ) {


        // animateContentSize comes before padding, so the animated size includes the 16dp inner
        // padding. By default, spacedBy(17dp) puts a gap between the header row, the divider and
        // the details.
        Column(
            modifier = modifier
                .animateContentSize()
                .padding(16.dp),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            // Remembered, so a tap's toggle survives the recomposition it causes; a new initiallyExpanded
            // (the list's one open item) resets it
            val expended = remember(initiallyExpanded) { mutableStateOf(initiallyExpanded) }

            // The whole header row is the tap target. A tap flips the state first and then calls
            // onExpandedChange with the new value, so tapping a collapsed card reports true.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        expended.value = !expended.value
                        onExpandedChange(expended.value)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the header slot all the width the chevron leaves, which keeps
                // the chevron at the end of the row.
                Box(modifier = Modifier.weight(1f)) {
                   topContent()
                }

                // The chevron is turned 180 degrees while expanded and 0 while collapsed, and its
                // content description changes with the state.
                Image(
                    painter = painterResource(id = R.drawable.chevron_up_red),
                    contentDescription = if (expended.value) "Nascondi dettagli" else "Mostra dettagli",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .rotate(if (expended.value) 180f else 0f)
                )
            }

        // The divider and details are composed only while expanded, so collapsing removes them
        // from composition.
        if (expended.value) {
            MenuDivider()
            detailsContent()
        }
        }


    }


}

/**
 * The header helper shows an icon with no content description, a title that takes the free width,
 * and a chevron whose look is set by the caller through arrowModifier.
 */
@Composable
fun expandableCardHead(
    cardTitle: String,
    @DrawableRes icon: Int,
    arrowIconDescription: String,
    arrowModifier: Modifier
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(id = icon), contentDescription = null)
        Text(text = cardTitle, modifier = Modifier.weight(1f).padding(start = 8.dp))
        Image(
            painter = painterResource(id = R.drawable.chevron_up_red),
            contentDescription = arrowIconDescription,
            modifier = arrowModifier
        )
    }
}

/**
 * The tail helper puts the caller's details above an icon and text row, 8dp apart. That row has no
 * click handler here.
 */
@Composable
fun expandableCardTail(
    cardDetailsContent: @Composable () -> Unit,
    @DrawableRes iconResource: Int,
    linkTitle: String
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        cardDetailsContent()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(id = iconResource), contentDescription = null)
            Text(text = linkTitle, modifier = Modifier.padding(start = 8.dp))
        }
    }
}
