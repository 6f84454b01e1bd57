/*
 * Renders the multi-factor info step as a centred column with a description and two buttons, all
 * driven by an MFAInfoUiState. Neither button acts on its own. Each one reports an MFAAction and a
 * tracking label to onConfirmClick, and the caller decides what happens next. The primary button
 * forwards whatever action the state carries, while the secondary button is fixed to QUIT.
 */
package it.vodafone.my190.multifactorauth.ui.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.buttons.VfOutlinedButton
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.domain.user.User
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction

@Composable
internal fun MFAInfoScreen(
    uiState: MFAInfoUiState,
    onConfirmClick: (MFAAction, String) -> Unit,
) {
    // Children sit 22dp apart and the group is centred vertically, so the short content floats in
    // the middle of the available height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.dimen_16dp),
                vertical = dimensionResource(id = R.dimen.dimen_16dp),
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = dimensionResource(id = R.dimen.dimen_22dp),
            alignment = Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        vfText(
            modifier = Modifier
                .padding(bottom = 8.dp),
            text = uiState.description,
            fontSize = 24.sp
        )
        // If the state matched no user type, its action is still the default QUIT, and this button
        // then quits just like the secondary one.
        VfButton(
            onClick = { onConfirmClick(uiState.action, uiState.primaryTracking) },
            text = uiState.primaryButtonLabel
        )
        VfOutlinedButton(onClick = { onConfirmClick(MFAAction.QUIT, uiState.secondaryTracking) }, text = uiState.secondaryButtonLabel)
    }
}

@Preview
@Composable
fun MFAInfoScreenPreview() {
    // Uses a default User with the default isLoginWithMFA of false, so the texts shown depend on
    // that user's flags; the callback ignores clicks.
    MFAInfoScreen(MutableMFAInfoUiState(User()), { _, _ -> })
}
