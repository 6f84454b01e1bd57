/*
 * Builds a QR code as an Android Bitmap with ZXing and shows it as a Compose Image.
 * generateQRCodeBitmap encodes the text into a bit matrix, copies it pixel by pixel into a black
 * and white bitmap, and returns null after logging when encoding fails. QRCodeImage draws nothing
 * for a null bitmap, so a failed encode leaves an empty slot.
 */
package it.vodafone.my190.designsystem.components.images

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.tooling.preview.Preview
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import it.vodafone.common.MyVFLog

@Preview(showBackground = true)
@Composable
fun PreviewQRCode() {
    QRCodeImage(bitmap = generateQRCodeBitmap("https://www.example.com", 500))
}

@Composable
fun QRCodeImage(modifier: Modifier = Modifier, bitmap: Bitmap?, contentDescription: String = "QR Code",) {
    bitmap?.let {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = contentDescription,
            modifier = modifier
        )
    }
}

/**
 * size is used for both sides, so for 500 the 500 by 500 matrix leads to 250,000 setPixel calls.
 */
private fun generateQRCodeBitmap(content: String, size: Int): Bitmap? {
    val writer = QRCodeWriter()
    return try {
        val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size)
        val width = bitMatrix.width
        val height = bitMatrix.height
        // RGB_565 has no alpha channel, which is enough for pure black and white modules.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        bitmap
    } catch (e: WriterException) {
        MyVFLog.e(e.message)
        null
    }
}
