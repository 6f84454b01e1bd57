/*
 * Shows a fixed 24 dp icon next to a string resource, in a row where both are centred vertically
 * and separated by 8 dp. Both resource ids are resolved during composition. The text goes to
 * mvaText at 16 sp with a 20 sp line height, using the caller's style or plainRegular by default.
 */
package it.vodafone.my190.designsystem.components.texts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.style.plainRegular

@Composable
fun IconText(
    modifier: Modifier = Modifier,
    @StringRes stringId: Int,
    @DrawableRes iconId: Int,
    type: TextStyle = plainRegular
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
    ) {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the text beside it.
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        mvaText(
            text = stringResource(id = stringId),
            fontSize = 16.sp,
            lineHeight = 20.sp,
            style = type
        )
    }
}

@Preview
@Composable
private fun IconTextPreview() {
    // The preview passes only the two required ids, so it shows the default modifier and the
    // plainRegular style.
    IconText(
        stringId = R.string.esim_swap_identity_document_selection_page_paper_document_text,
        iconId = R.drawable.ic_info
    )
}
