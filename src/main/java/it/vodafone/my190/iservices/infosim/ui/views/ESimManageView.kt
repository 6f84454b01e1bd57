/*
 * Renders the eSIM management card as a vertical stack, spaced 16dp apart: a divider, a large
 * title, a highlighted description and a call-to-action button. The button is its only behaviour
 * and passes clicks to the caller's onClick lambda. The default no-op lambda lets the preview and
 * callers without an action render it.
 */
package it.vodafone.my190.iservices.infosim.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.utils.CardDivider
import it.vodafone.my190.designsystem.style.largeTitle
import it.vodafone.my190.designsystem.style.highlight

@Composable
 fun ESimManageView(onClick: () -> Unit = {}) {
       Column(
           verticalArrangement = Arrangement.spacedBy(16.dp)
       ) {

           CardDivider()
           vfText(
               stringResource(it.vodafone.my190.R.string.esim_manage_title),
               style = largeTitle
           )

           // The shared highlight style is copied with TextIndent.None, so the description keeps
           // the highlight colour and font but drops any indent that style carries.
           vfText(
               stringResource(it.vodafone.my190.R.string.esim_manage_description),
               color = highlight.color,
               style = highlight.copy(textIndent = TextIndent.None),
           )

          VfButton(
              text = stringResource(it.vodafone.my190.R.string.esim_manage_cta),
              onClick = onClick
          )

       }
    }


@Preview
@Composable
fun ESimManageViewPreview() {

    ESimManageView()
}
