/*
 * Wraps the Material 3 Switch: callers pass in the state and a callback, and the thumb gets an
 * icon that follows that state.
 */
package it.vodafone.my190.designsystem.components.switches

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VodafoneSwitch(
    checked: Boolean,
    onClick: (checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The switch holds no state of its own. onClick receives the new value, and the caller must
    // feed it back as checked, or the switch and its icon stay as they were.
    Switch(
        checked = checked,
        onCheckedChange = onClick,
        modifier = modifier,
        // Thumb shows a check mark when on and a cross when off
        thumbContent = if (checked) {
            {
                // contentDescription is null, so the icon adds no text for accessibility.
                // SwitchDefaults.IconSize keeps it at the thumb's icon size.
                Icon(
                    Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(SwitchDefaults.IconSize)
                )
            }
        } else {
            {
                Icon(
                    Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(SwitchDefaults.IconSize)
                )
            }
        }
    )
}
