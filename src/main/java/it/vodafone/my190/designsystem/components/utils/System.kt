/*
 * Exposes a Compose State that is true while the on-screen keyboard looks open, recomputed on each
 * global layout of the current view. The listener is added when the effect starts and removed on
 * dispose, and a new view restarts the effect.
 */
package it.vodafone.my190.designsystem.components.utils

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardAsState(): State<Boolean> {
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // Height covered below the visible frame. For example, a 2000 px root with a frame
            // bottom at 1200 gives 800, which is above 300, so the state becomes true.
            val keypadHeight = screenHeight - rect.bottom

            // Se l'altezza della tastiera è maggiore del 15% l'altezza della view,
            // allora la tastiera si può considerare "aperta"
            keyboardState.value = keypadHeight > screenHeight * 0.15
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)

        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }

    return keyboardState
}
