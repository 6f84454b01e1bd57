/*
 * Draws one survey answer as a full-width elevated card holding a radio button and its label.
 * Selection state is not kept here. The caller passes selected and receives onClick from both the
 * row and the radio button, so it must update selected to move the mark. The preview renders a
 * selected sample option.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.mvaText

@Preview
@Composable
fun PreviewSurveyRadioButton() {
    SurveyRadioButton(text= "Sample Option", selected = true)
}

@Composable
fun SurveyRadioButton(text: String = "", selected: Boolean = false, onClick: () -> Unit = {}) {

    Card(
        modifier = Modifier
            .fillMaxWidth(),

        elevation = 8.dp) {
        // Padding comes before clip and clickable, so the rounded tap area and its ripple sit 16dp
        // inside the card rather than filling it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(shape = RoundedCornerShape(6.dp))
                .clickable { onClick() },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio button sends its own taps to the same onClick, so tapping the circle or
            // the rest of the row has the same effect for the caller.
            RadioButton(
                selected = selected, onClick = { onClick() },
                modifier = Modifier
                    .defaultMinSize(minWidth = 44.dp)
                    .height(20.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(id = R.color.mva12_action_text_color),
                    unselectedColor = colorResource(id = R.color.mva12_icon_bg)
                )
            )
            mvaText(
                text = text, fontSize = 16.sp,
                lineHeight = 20.sp,
            )
        }
    }
}
