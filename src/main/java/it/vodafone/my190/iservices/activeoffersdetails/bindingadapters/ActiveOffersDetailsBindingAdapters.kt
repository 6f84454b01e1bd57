/*
 * Data-binding adapter that draws a list of strings as Compose bullet points inside a ComposeView,
 * with an optional font size in sp.
 */
package it.vodafone.my190.iservices.activeoffersdetails.bindingadapters

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.BindingAdapter
import it.vodafone.my190.designsystem.components.bulletpoints.BulletPointsView

/**
 * requireAll = false lets either attribute be set on its own. A null bulletPoints leaves the
 * view's content unchanged. A null fontSize passes a null unit, while 14f becomes 14.sp.
 */
@BindingAdapter(value = ["bulletPoints", "fontSize"], requireAll = false)
fun setDetailBulletPoints(composeView: ComposeView, bulletPoints: List<String>?, fontSize: Float?) {
    bulletPoints?.let { bullets ->
        composeView.setContent {
            val size = fontSize?.sp
            BulletPointsView(bullets, modifier = Modifier.padding(top = 8.dp), unit = size)
        }
    }
}
