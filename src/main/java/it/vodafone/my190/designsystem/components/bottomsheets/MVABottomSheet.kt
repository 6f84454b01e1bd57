/*
 * Shows the caller's content in a Material 3 modal bottom sheet with a white background, 8dp
 * rounded top corners and a drop-down arrow as its drag handle. A remembered flag keeps the sheet
 * composed until a dismiss request, which removes the sheet and then notifies the caller. The
 * preview renders the sheet with sample text.
 */
package it.vodafone.my190.designsystem.components.bottomsheets

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * BottomSheet.
 *
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MVABottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Starts true, so the sheet appears on first composition. Once a dismiss request sets it to
    // false, it stays false while this call site remains composed, so the sheet does not come back
    // on recomposition.
    var show by remember { mutableStateOf(true) }
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (show) {
        ModalBottomSheet(
            onDismissRequest = {
                show = false
                onDismiss()
            },
            modifier = modifier,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            containerColor = Color.White,
            dragHandle = {
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                )
            },
        ) {
            content()
        }
    }
}

@Composable
@Preview
fun MVABottomSheetPreview() {
    MVABottomSheet(
        onDismiss = {},
        content = {
            Text("Hello")
        },
    )
}
