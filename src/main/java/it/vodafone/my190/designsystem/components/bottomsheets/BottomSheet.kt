/*
 * Shows a Material 3 modal bottom sheet only while the caller's show flag is true, running onShow
 * when it opens and passing dismiss requests to onDismiss. The caller owns both the flag and the
 * SheetState, so the sheet leaves composition only when show is set back to false.
 */
package it.vodafone.my190.designsystem.components.bottomsheets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    sheetState: SheetState,
    show: Boolean,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    if (show) {
        // Runs once each time the sheet opens, not on every recomposition while show is true.
        LaunchedEffect(Unit) {
            onShow()
        }
        // Opaque white, fixed here rather than taken from the theme; despite its name it is the
        // sheet's container color.
        val contentColor: Color = Color(0xFFFFFFFF)
        val shape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp
        )
        // Only forwards scrim taps, back presses and swipe dismissals; closing depends on the
        // caller updating show.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            shape = shape,
            containerColor = contentColor,
            dragHandle = {
                Box(
                    modifier = Modifier.padding(top = 8.dp, bottom = 22.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A drawable bar replaces the default drag handle.
                    Image(painter = painterResource(id = R.drawable.ic_bar), contentDescription = "icon")
                }
            }
        ) {
            // Called without the sheet's ColumnScope, so content cannot use column-only modifiers
            // such as weight.
            content()
        }
    }
}
