/*
 * Holds composable lambdas as static fields of one object, each created once when the object loads
 * and reused on every read. Three of them draw nothing. lambda4 renders CustomizableTopBar with
 * lambda3 as its column content, and lambda6 renders a Proceed button.
 */
package it.vodafone.my190.designsystem.components.layouts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.tobbars.CustomizableTopBar

internal object PageWithCustomizableTopBarAndBottomContentLambdas {
    @JvmStatic
    val lambda1: @Composable () -> Unit = {
    }

    @JvmStatic
    val lambda2: @Composable () -> Unit = {
    }

    /**
     * Both texts use identical styling and padding, so they stack 21dp from the start edge with
     * 52dp below each.
     */
    @JvmStatic
    val lambda3: @Composable ColumnScope.() -> Unit = {
        mvaText(
            "pageTitle",
            modifier = Modifier.padding(start = 21.dp, bottom = 52.dp),
            fontSize = 24.sp,
            color = Color.White,
            lineHeight = 32.sp,
        )
        mvaText(
            "page subtitle",
            modifier = Modifier.padding(start = 21.dp, bottom = 52.dp),
            fontSize = 24.sp,
            color = Color.White,
            lineHeight = 32.sp,
        )
    }

    @JvmStatic
    val lambda4: @Composable () -> Unit = {
        CustomizableTopBar(Modifier, content = lambda3)
    }

    @JvmStatic
    val lambda5: @Composable () -> Unit = {
    }

    /**
     * The button's modifier adds 16dp on each side and 32dp above and below it.
     */
    @JvmStatic
    val lambda6: @Composable () -> Unit = {
        VfButton(
            {
            },
            "Proceed",
            Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        )
    }
}
