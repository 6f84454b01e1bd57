/*
 * Turns text into a square black-and-white QR code bitmap. generateQrCode passes its params to
 * createQrBitmap, which encodes the text with ZXing and paints each module pixel by pixel. The
 * bitmap, or a failure, is then wrapped in a Result.
 */
package it.vodafone.my190.iservices.esimmanage.domain.usecases.esiminstallation

import android.graphics.Bitmap
import android.graphics.Color

import androidx.core.graphics.set

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

import it.vodafone.common.MyVFLog

class GenerateQRCodeUseCase() {

    private fun createQrBitmap(
        content: String,
        size: Int
    ): Bitmap? {
        val writer = QRCodeWriter()
        return try {
            val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // The bitmap takes the matrix's dimensions rather than the requested size, because the
            // encoder can return a larger matrix when the size is too small for the code.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp[x, y] =
                        if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            bmp
        } catch (e: WriterException) {
            MyVFLog.error(e.message)
            null
        }
    }

    /**
     * Only a WriterException turns into a failed Result; any other exception thrown by encoding
     * reaches the caller.
     */
    fun generateQrCode(params: GenerateQRCodeParams): Result<Bitmap> =
        createQrBitmap(
            content = params.text,
            size = params.width,
        )?.let {
            Result.success(it)
        } ?: Result.failure(Exception("Failed to generate QR Code"))
}
