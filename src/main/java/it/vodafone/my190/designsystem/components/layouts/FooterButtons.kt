/*
 * Describes footer buttons as data and lays them out in a row. Each Button pairs a style with
 * composable content, a key and a click action. FooterButtons walks the list and chooses the
 * Material button kind from the style. TopBarPreview shows a customizable top bar with preset
 * content.
 */
package it.vodafone.my190.designsystem.components.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Button as MaterialButton
import androidx.compose.material3.ButtonDefaults
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.tobbars.CustomizableTopBar

/** PRIMARY is a filled button, LIGHT an outlined one. */
enum class ButtonStyleType {
    PRIMARY,
    LIGHT,
}

/**
 * key becomes the Compose key in FooterButtons, so a button's composition follows its key rather
 * than its list position when the list changes.
 */
data class Button(
    val buttonStyleType: ButtonStyleType,
    val content: @Composable () -> Unit,
    val key: String,
    val onClick: () -> Unit,
)

/** The buttons side by side, 8dp apart, in list order. */
@Composable
fun FooterButtons(footerButtons: List<Button>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        footerButtons.forEach { button ->
            key(button.key) {
                when (button.buttonStyleType) {
                    // Only PRIMARY overrides the container color, with colorPrimary; LIGHT keeps
                    // the outlined defaults.
                    ButtonStyleType.PRIMARY -> MaterialButton(
                        onClick = button.onClick,
                        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.colorPrimary))
                    ) { button.content() }
                    ButtonStyleType.LIGHT -> OutlinedButton(onClick = button.onClick) { button.content() }
                }
            }
        }
    }
}

@Composable
fun TopBarPreview() {
    CustomizableTopBar(Modifier, content = PageWithCustomizableTopBarAndBottomContentLambdas.lambda3)
}
