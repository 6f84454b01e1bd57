package it.vodafone.my190.consentsoppositions.ui.common.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import com.lorrania.foundation.localization.VFGContentManager
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.switches.MVACustomSwitchWithTitle
import it.vodafone.my190.designsystem.components.texts.vfHeaderBodyText
import it.vodafone.my190.designsystem.components.texts.vfSubtitleText

/**
 * The top part of a consent card: its title, a yes/no switch and its description.
 *
 * @param cardDescription The text reflects the plain description of the consent.
 * @param yesLabel Yes label for switch action word.
 * @param noLabel No label for switch action word.
 */
@Composable
fun ConsentsExpandableCardTopPart(
    cardTitle: String,
    cardDescription: String,
    yesLabel: String = VFGContentManager.getValueById(R.string.yes_label),
    noLabel: String = VFGContentManager.getValueById(R.string.no_label),
    status: MutableState<Boolean>,
    isAllAccepted: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // The three children have no container of their own, so the caller's layout decides how they
    // are arranged. They are emitted in this order: title, switch, description.
    vfHeaderBodyText(text = cardTitle)
    // When everything is accepted the switch follows that state instead of its own status.
    MVACustomSwitchWithTitle(
        modifier = Modifier.scale(0.8f),
        textLeft = yesLabel,
        textRight = noLabel,
        switchState = if (isAllAccepted.value) isAllAccepted else status,
        onCheckChange = onCheckedChange,
    )
    // The description is always shown, whatever the switch says. Only the switch reads status and
    // isAllAccepted.
    vfSubtitleText(cardDescription)
}

/**
 * The detail text of a consent card.
 *
 * @param text The detail text to show.
 */
@Composable
fun ConsentsExpandableCardDetails(text: String) {
    // Uses the same subtitle style as the description in the top part.
    vfSubtitleText(text)
}
