package com.lanlazo.misnap.classifier.util

import android.content.Context
import com.lanlazo.misnap.core.DocumentClassification

/** Tells the document type from its machine-readable zone or from the words printed on it. */
internal object ClassificationUtil {

    /**
     * ICAO 9303 layouts: 3 lines of 30 (TD1 card), 2 lines of 44 starting "P" (passport), 2 lines of 36 (TD2
     * card), 1 line of 30 (one-line card).
     */
    fun classifyMrz(mrz: String): DocumentClassification.Type? {
        val lines = mrz.trim().lines().map { it.trim() }.filter { it.isNotEmpty() }
        return when {
            lines.size == 3 && lines.all { it.length == 30 } -> DocumentClassification.Type.ID_CARD_TD1
            lines.size == 2 && lines.all { it.length == 44 } && lines[0].startsWith("P") -> DocumentClassification.Type.PASSPORT
            lines.size == 2 && lines.all { it.length == 36 } -> DocumentClassification.Type.ID_CARD_TD2
            lines.size == 1 && lines[0].length == 30 -> DocumentClassification.Type.ID_CARD_ONE_LINE_MRZ
            else -> null
        }
    }

    private val keywords = listOf(
        DocumentClassification.Type.PASSPORT to listOf("PASSPORT", "PASSAPORTO", "PASSEPORT"),
        DocumentClassification.Type.DRIVER_LICENSE to listOf("DRIVING LICENCE", "DRIVER LICENSE", "PATENTE"),
        DocumentClassification.Type.RESIDENCE_PERMIT to listOf("RESIDENCE PERMIT", "PERMESSO DI SOGGIORNO"),
        DocumentClassification.Type.ID_CARD_TD1 to listOf("IDENTITY CARD", "CARTA DI IDENTITA", "CARTA D'IDENTITA"),
    )

    fun classifyText(context: Context, text: String): DocumentClassification.Type? {
        val upper = text.uppercase()
        return keywords.firstOrNull { (_, words) -> words.any { upper.contains(it) } }?.first
    }
}
