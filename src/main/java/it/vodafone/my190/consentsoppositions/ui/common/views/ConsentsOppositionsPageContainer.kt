/*
 * Builds a consents and oppositions page in Jetpack Compose: a Scaffold whose optional bottom bar
 * is a sticky "accept all" footer, and whose scrollable body stacks a title bar, a summary card
 * and content passed in by the caller. The caller's onAcceptAll callback is handed unchanged to
 * the footer button. Two previews render the container with empty content and the footer alone.
 */
package it.vodafone.my190.consentsoppositions.ui.common.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.cards.cardWithTitleAndDescription
import it.vodafone.my190.designsystem.components.tobbars.TopBarWithBackground
import it.vodafone.my190.designsystem.models.TitleDescription
import it.vodafone.my190.designsystem.style.body

@Composable
fun ConsentsOppositionsPageContainer(
    pageTitle: String,
    topSection: TitleDescription,
    showStickyFooter: Boolean = true,
    onAcceptAll: () -> Unit = {},
    pageContent: @Composable () -> Unit
) {

    // Scaffold passes paddingValues that include the bottom bar's height. Applying them to the
    // Column stops the scrolled content from ending hidden under the footer.
    Scaffold(
        topBar = {},
        bottomBar = {
            if (showStickyFooter) {
                ConsentsStickyFooter(onClick = onAcceptAll)
            }
        }
    ) { paddingValues ->

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {

            // The Box overlays the top bar and the content column, so both start at its top-left
            // corner.
            Box(
                modifier = Modifier.fillMaxHeight()
            ) {
                TopBarWithBackground(
                    title = pageTitle
                )

                // The card and content begin 124 dp below the top of the bar. Because Box draws
                // later children on top, any part of the bar taller than that lies beneath them.
                Column(
                    modifier = Modifier
                        .padding(top = 124.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top)
                ) {

                    cardWithTitleAndDescription(
                        title = topSection.title,
                        description = topSection.description
                    )

                    // pageContent sits inside the same scrolling column, so it scrolls with the
                    // card and must not add its own vertical scroll.
                    pageContent()

                }
            }
        }
    }
}

@Composable
fun ConsentsStickyFooter(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {

    Column {
        // The caller's modifier is chained into both the divider and the panel, so any size or
        // padding passed in applies to each.
        Divider(
            modifier = modifier.shadow(
                elevation = 8.dp,
                ambientColor = Color.Black,
                spotColor = Color.Black
            ),
            color = Color.Green
        )
        // At a fixed 154 dp height, the 16 dp top and 32 dp bottom padding leave 106 dp for the
        // text, the 20 dp gap and the button.
        Column(
            modifier = modifier
                .shadow(elevation = 8.dp)
                .fillMaxWidth()
                .height(154.dp)
                .background(color = Color(0xFFFFFFFF))
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp
                ),
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = "Seleziona “Accetta tutti” per confermare i consensi richiesti su tutti i tuoi numeri Teleria.",
                style = body
            )
            VfButton(
                onClick = onClick,
                text = "Accetta tutti"
            )
        }
    }

}

@Preview
@Composable
fun ContainerPreview() {
    // The empty trailing lambda means the preview shows only the bar, the card and the footer.
    ConsentsOppositionsPageContainer(
        pageTitle = "Consensi",
        topSection = TitleDescription("test title", "test sdflgkjdlfsgkjhdjkfgh dfkjghk dfgkjdfghkdjfhg nkjdhfgkjdhfg."),
    ) {

    }
}

@Preview
@Composable
fun StickyPreview() {
    // The footer uses its default modifier and a no-op click.
    ConsentsStickyFooter()
}
