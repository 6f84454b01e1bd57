/*
 * Shows a blocking loading dialog. A full-screen Scaffold holds an AlertDialog with a title, a
 * looping Lottie loader in a fixed-size column and, when buttonText is given, an outlined button
 * that calls onButtonClick.
 */
package it.vodafone.my190.iservices.esimswap.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfOutlinedButton
import it.vodafone.my190.designsystem.components.texts.vfText

/**
 * The modifier parameter is applied to the inner content Column, not to the Scaffold, which always
 * fills the screen.
 */
@Composable
fun Loading(
    modifier: Modifier = Modifier,
    title: String = "",
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loader_black)
    )
    // IterateForever restarts the progress at the end of each pass, so the loader keeps looping
    // while Loading is shown.
    val progress by animateLottieCompositionAsState(
        composition, iterations = LottieConstants.IterateForever
    )
    // Back press and outside taps are turned off in DialogProperties, so the dialog stays until
    // the caller removes Loading, and any dismiss request it still gets goes to onButtonClick like
    // the button does.
    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { paddingValues ->
        AlertDialog(
            onDismissRequest = {
                onButtonClick()
            },
            confirmButton = {
                buttonText?.let {
                    // Drawn only when buttonText is non-null; without it the dialog offers the
                    // user no action.
                    VfOutlinedButton(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 24.dp
                        ),
                        onClick = { onButtonClick() },
                        text = buttonText
                    )
                }
            },
            title = {
                vfText(
                    text = title,
                )
            },
            text = {
                Column(
                    modifier = modifier
                        .width(582.54f.dp)
                        .height(343.dp)
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 150 dp loader is centred in a 582.54 by 343 dp column that is also inset
                    // by the Scaffold padding.
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier.size(150.dp)
                    )
                }
            },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }
}

/**
 * Renders the dialog with a sample title and cancel label in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun LoadingPreview() {
    Loading(
        title = stringResource(R.string.esim_swap_identity_document_selection_page_passport_text),
        buttonText = stringResource(R.string.default_dialog_cancel_btn)
    )
}
