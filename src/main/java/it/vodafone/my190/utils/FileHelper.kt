/*
 * Decodes a Base64 document and, only when the bytes pass isPdf, saves them as a PDF and passes
 * the new Uri to onFileCreated. On Android 10 (API 29) and later the bytes go into MediaStore's
 * Downloads collection. Earlier versions write into the app's private files/downloads folder and
 * share the file through a FileProvider Uri. A null document or non-PDF bytes produce no file and
 * no callback, and invalid Base64 makes Base64.decode throw IllegalArgumentException.
 */
package it.vodafone.my190.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.core.content.FileProvider
import it.vodafone.common.extension.isPdf
import java.io.File
import java.io.FileOutputStream

class FileHelper(private val context: Context) {

    private fun saveToDownloads(
        blob: ByteArray,
        fileName: String,
        onFileCreated: (uri: Uri) -> Unit
    ) {
        val resolver: ContentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf") // MIME Type per PDF
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS
            ) // Percorso Download
        }

        val uri =
            resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues) // Inserisci il documento
        // If insert returns null, nothing is written and the callback is never called.
        uri?.let {
            resolver.openOutputStream(it)?.use { outputStream ->
                outputStream.write(blob) // Scrivi i byte nel contenuto
            }
            onFileCreated(it)
        }

    }

    private fun saveToAppFiles(
        blob: ByteArray,
        fileName: String,
        onFileCreated: (uri: Uri) -> Unit
    ) {
        // Directory in app files
        val downloadsDir = File(context.filesDir, "downloads")
        // mkdir creates only this single folder, which is enough because filesDir is its direct
        // parent.
        if (!downloadsDir.exists()) downloadsDir.mkdir()

        // Crea il file
        val file = File(downloadsDir, fileName)
        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // by default.
        FileOutputStream(file).use { it.write(blob) }
        // getUriForFile throws IllegalArgumentException unless this authority belongs to a
        // declared FileProvider whose paths cover the file.
        val fileProviderUri = FileProvider.getUriForFile(context, "it.vodafone.my190.provider", file) // Uri is a FileProvider

        onFileCreated(fileProviderUri)
    }

    fun saveBase64Document(
        documentBase64: String?,
        fileName: String?,
        onFileCreated: (uri: Uri) -> Unit
    ) {
        documentBase64?.let { data ->
            val bytes = Base64.decode(data, Base64.DEFAULT)
            // For example, a null or empty name becomes fattura.pdf and "invoice" becomes
            // invoice.pdf; the suffix check is case-sensitive, so "A.PDF" becomes A.PDF.pdf.
            var name = if (fileName.isNullOrEmpty()) "fattura.pdf" else fileName
            if (!name.endsWith(".pdf")) {
                // Aggiunta automatica estensione pdf
                name += ".pdf"
            }
            if (bytes.isPdf()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // ANDROID SUPERIORE o UGUALE 10
                    saveToDownloads(bytes, name, onFileCreated)
                } else {
                    // ANDROID INFERIORE 10
                    saveToAppFiles(bytes, name, onFileCreated)
                }
            }
        }
    }

}
