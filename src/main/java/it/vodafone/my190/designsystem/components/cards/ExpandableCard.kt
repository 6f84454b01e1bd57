/*
 * Draws a card whose top content is always shown and whose details appear only while an expansion
 * flag is true. Tapping the centred link row flips the caller-supplied MutableState and then
 * reports the new value through onExpandedChange. The label, the chevron rotation and the details
 * all read that same state, so one recomposition updates all three. Passing a hoisted state lets a
 * parent drive or observe expansion, while the default remembered one keeps it local.
 */
package it.vodafone.my190.designsystem.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.animation.animateContentSize
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.menus.action_menu.MenuDivider
import it.vodafone.my190.designsystem.components.texts.vfSectionLinkText
import it.vodafone.my190.designsystem.utils.thenIf

@Composable
fun ExpandableCard(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(17.dp, Alignment.Top),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    showMoreText: String = "Maggiori dettagli",
    showLessText: String = "Maggiori dettagli",
    isExpanded: MutableState<Boolean> = remember { mutableStateOf(false) },
    onExpandedChange: ((Boolean) -> Unit) = {},
    topContent: @Composable (() -> Unit),
    detailsContent: @Composable (() -> Unit),
) {
    val shape = RoundedCornerShape(6.dp)
    val elevation = 4.dp

    // The Card's own modifier is fixed, and the caller's modifier is applied to the inner Column
    // instead, so any padding the caller adds sits inside the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .wrapContentHeight(),
        shape = shape,
        elevation = elevation,
    ) {
        // animateContentSize comes before padding so the column animates its height when the
        // details are added or removed on toggle.
        Column(
            modifier = modifier
                .animateContentSize()
                .padding(16.dp),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
        ) {
            topContent()
            MenuDivider()
            // The delegate yields the caller's state itself, so reads and writes go through its value
            val isExpandedState by mutableStateOf(isExpanded)
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .wrapContentWidth()
                    .clickable {
                        // The flag is flipped before the callback runs, so the callback gets the
                        // new value: false becomes true and onExpandedChange(true) is called.
                        isExpandedState.value = !isExpandedState.value
                        onExpandedChange(isExpandedState.value)
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                vfSectionLinkText(
                    text = if (isExpandedState.value) showLessText else showMoreText,
                )
                // When expanded, thenIf adds a 180° rotation so the down chevron points up; when
                // collapsed, the modifier is left unchanged.
                Image(
                    painter = painterResource(id = R.drawable.chevron_down_green),
                    contentDescription = "chevron down arrrow",
                    modifier = Modifier.thenIf(
                        isExpandedState.value,
                        Modifier.rotate(180f),
                    ),
                )
            }

            // Details are composed only while expanded, so collapsing removes them from
            // composition and any state they remember is lost.
            if (isExpandedState.value) {
                detailsContent()
            }
        }
    }
}
