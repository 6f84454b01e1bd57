/*
 * Draws a pill-shaped on/off switch in Compose whose track colour and thumb position animate over
 * 800 ms when the checked flag changes, with a check or cross icon crossfading inside the white
 * thumb. The switch keeps no state of its own: the caller supplies checked and gets the requested
 * value back through the callback, so the switch only moves once the caller recomposes it. A
 * wrapper binds it to a MutableState and picks its label from that state.
 */
package it.vodafone.my190.designsystem.components.switches

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.mvaText

/**
 * Tapping the row requests the opposite of checked; when enabled is false the row is drawn at half
 * opacity and ignores clicks.
 */
@Composable
fun MVACustomSwitch(
    modifier: Modifier = Modifier,
    width: Dp = 40.dp,
    height: Dp = 24.dp,
    checked: Boolean,
    text: String = "",
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    val targetColor = if (checked)
        colorResource(id = R.color.mva12_action_text_color)
    else
        colorResource(id = R.color.mva12_unchecked_color)

    // This one animated colour fills both the track background and the icon tint, so they fade
    // together.
    val textColor = animateColorAsState(
        targetValue = targetColor,
        animationSpec = remember { tween(800) },
        label = "background color",
    )

    // Bias runs from -1 at the left edge to 1 at the right, so the thumb rests left when unchecked
    // and right when checked, sliding through values in between.
    val offset = animateFloatAsState(
        targetValue = if (checked) 1F else -1F,
        animationSpec = remember { tween(800) },
        label = "horizontal position of icon",
    )

    Row(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f)
            .clickable(
                enabled = enabled,
                onClick = { onCheckedChange(!checked) },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(width)
                .height(height)
                .clip(RoundedCornerShape(50))
                .background(textColor.value),
            contentAlignment = BiasAlignment(horizontalBias = offset.value, verticalBias = 0F),
        ) {
            // The thumb is a square with sides equal to height. With the defaults of 40 by 24 dp
            // it is 24 dp wide, which leaves 16 dp of travel, and the 2 dp padding shrinks the
            // white circle to 20 dp.
            Box(
                modifier = Modifier
                    .height(height)
                    .width(height)
                    .padding(2.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color.White),
                contentAlignment = Alignment.Center

            ) {
                // Keyed on checked, so the icon swaps between check and cross with a fade instead
                // of jumping.
                Crossfade(targetState = checked, label = "icon fade") { state ->
                    Icon(
                        imageVector = if (state) Icons.Filled.Check else Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier,
                        tint = textColor.value,
                    )
                }
            }
        }
        // A blank or whitespace-only label skips both the spacer and the text, so no stray 8 dp
        // gap is left.
        if (text.isNotBlank()) {
            Spacer(modifier = Modifier.width(8.dp))
            mvaText(text = text, fontSize = 16.sp, lineHeight = 20.sp)
        }
    }

}

/**
 * An [MVACustomSwitch] driven by [switchState], labelled [textLeft] when on and [textRight] when off.
 */
@Composable
fun MVACustomSwitchWithTitle(
    modifier: Modifier = Modifier,
    textLeft: String,
    textRight: String,
    switchState: MutableState<Boolean>,
    onCheckChange: (Boolean) -> Unit = {},
) {
    // The new value is written into switchState first, which redraws the switch and its label, and
    // is then passed on to onCheckChange.
    MVACustomSwitch(
        modifier = modifier,
        checked = switchState.value,
        text = if (switchState.value) textLeft else textRight,
        onCheckedChange = {
            switchState.value = it
            onCheckChange(it)
        },
    )
}

/**
 * Checked and enabled, with no label and a click callback that does nothing.
 */
@Composable
fun MVASwitchEnabledPreview() {
    MVACustomSwitch(checked = true, onCheckedChange = {}, enabled = true)
}

@Composable
fun MVASwitchEnabledWithTextPreview() {
    MVACustomSwitch(checked = true, onCheckedChange = {}, enabled = false, text = "Enabled")
}

@Composable
fun MVASwitchDisabledPreview() {
    // Unchecked and disabled, so the thumb rests on the left and the whole switch is half
    // transparent.
    MVACustomSwitch(checked = false, onCheckedChange = {}, enabled = false)
}

@Composable
fun MVASwitchDisabledWithTextPreview() {
    MVACustomSwitch(checked = false, onCheckedChange = {}, enabled = false, text = "Disabled")
}
