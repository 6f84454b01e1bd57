package com.lanlazo.misnap.barcode

import com.lanlazo.misnap.core.MiSnapSettings.Analysis.Barcode

/** The barcode analysis settings with the SDK's defaults filled in. */
internal object BarcodeAnalysisSettings {
    /** All symbologies the scanner knows. */
    private const val ALL_TYPES = 0x7FFFFFFF

    fun getBarcodeTypes(settings: Barcode): Int = settings.barcodeTypes ?: ALL_TYPES

    fun getScanMode(settings: Barcode): Barcode.ScanSpeed = settings.scanSpeed ?: Barcode.ScanSpeed.NORMAL

    /** 0: the barcode is held in portrait, 1: in landscape; DEVICE follows the display. */
    fun getDocumentOrientation(settings: Barcode, displayOrientation: Int): Int =
        when (settings.orientation ?: Barcode.Orientation.DEVICE) {
            Barcode.Orientation.PORTRAIT -> 0
            Barcode.Orientation.LANDSCAPE -> 1
            Barcode.Orientation.DEVICE -> if (displayOrientation % 180 == 0) 0 else 1
        }
}
