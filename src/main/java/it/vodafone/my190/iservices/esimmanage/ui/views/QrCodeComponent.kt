/*
 * Shows a fixed 200 by 200 dp QR code centred horizontally, or a same-sized translucent dark box
 * with a centred spinner while the bitmap is null.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.vodafone.my190.designsystem.components.images.QRCodeImage

/**
 * A null bitmap is the only loading signal, so the spinner stays for as long as the caller passes
 * null.
 */
@Composable
fun QrCodeComponent(modifier: Modifier = Modifier, bitmapQRCode: Bitmap? = null) {
    // The caller's modifier sizes and places the Row only; the inner square keeps its fixed size
    // whatever the caller passes.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {
        // Both branches share this size, so the layout does not shift when the placeholder is
        // replaced by the bitmap.
        val imgQRCodeModifier = Modifier
            .height(200.dp)
            .width(200.dp)

        bitmapQRCode?.let {
            QRCodeImage(
                modifier = imgQRCodeModifier,
                bitmap = it
            )
        } ?: run {
            // Placeholder with a spinner while the QR code bitmap is not yet available
            Box(
                modifier = imgQRCodeModifier
                    .background(Color.Black.copy(alpha = 0.25f)),
                content = {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                    )
                }
            )
        }
    }
}
