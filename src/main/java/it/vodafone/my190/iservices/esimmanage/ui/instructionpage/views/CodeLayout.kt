/*
 * Draws one row with an icon, a title-and-description block and an optional copy button. Pressing
 * the button copies the text value, not the title, to the clipboard. It then passes the title to
 * the caller, so the caller knows which row was copied.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfOutlinedButton
import it.vodafone.my190.designsystem.components.texts.TitleAndDescription
import it.vodafone.my190.designsystem.models.TitleDescription

/**
 * buttonText defaults to a localized copy label, so the button shows unless the caller passes
 * null; onCopyClick defaults to a no-op.
 */
@Composable
fun CodeLayout(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    text: String,
    buttonText: String? = stringResource(R.string.esim_manage_copy_btn_text),
    onCopyClick: (String) -> Unit = {},
) {
    // Read here because a composition local can only be read during composition, not inside the
    // click lambda that uses it.
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    val titleDescription = TitleDescription(title, text)

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "icon",
            modifier = Modifier.padding(end = 16.dp),
        )
        // weight(1f) gives this block the width left after the icon and button, which keeps the
        // button at the row's end.
        TitleAndDescription(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            data = titleDescription, color = colorResource(R.color.blackWash),
        )

        buttonText?.let {
            // The start padding falls inside the fixed 80dp width, so the button's drawn area is
            // 64dp wide.
            VfOutlinedButton(
                modifier = Modifier
                    .width(80.dp)
                    .height(30.dp)
                    .padding(start = 16.dp),
                onClick = {
                    clipboardManager.setText(AnnotatedString(text))
                    onCopyClick(title)
                },
                text = buttonText,
                fontSize = 14.sp,

                lineHeight = 18.sp,
            )
        }
    }
}

/**
 * Uses a sample value and the default label, so the copy button appears.
 */
@Preview
@Composable
fun CodeLayoutPreview() {
    CodeLayout(
        icon = R.drawable.ic_number_one_mixed_colors,
        title = stringResource(R.string.esim_manage_instruction_page_activation_code_label),
        text = "LPA:1\$operator.com\$ABCDE-123456",
        onCopyClick = {},
    )
}
