/*
 * Holds one composable lambda that takes a login UI state and draws an error row only when that
 * state is an error: a red error icon followed by the state's error message in red text. Any other
 * state draws nothing, so callers can invoke it for every state.
 */
package it.vodafone.my190.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.utils.toSp

@Suppress("ktlint")
internal object ComposableSingletonsLoginScreen {

    //region lambda-1
    @JvmField
    val `lambda-1`: @Composable (LoginUiState) -> Unit =
        { state ->
            if (state is LoginUiState.Error) {
                // The row fills the width, keeps icon and text 8dp apart from the start edge, and
                // centres both vertically.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_8dp), Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // No content description is given, so accessibility services skip the icon and
                    // rely on the message text.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.notification_error),
                        contentDescription = null,
                        tint = colorResource(R.color.firebrick),
                    )
                    // The size is written as 14dp and passed through toSp before it is used as the
                    // font size.
                    mvaText(
                        color = colorResource(R.color.firebrick),
                        fontSize = 14.dp.toSp(),
                        text = state.errorMessage,
                    )
                }
            }
        }
    //endregion lambda-1

}
