/*
 * Renders a link label followed by a right-chevron icon in one row, plus a sample call that shows
 * fixed text.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.vfSectionLinkText

@Composable
fun SectionLinkPreview() {
    SectionLinkUi(text = "Vedi tutte le offerte")
}

@Composable
fun SectionLinkUi(modifier :Modifier =Modifier,text: String) {
    Row(

        modifier = modifier
    ) {
        vfSectionLinkText(text = text)
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right_svg),
            contentDescription = "right chevron"
        )
    }
}
