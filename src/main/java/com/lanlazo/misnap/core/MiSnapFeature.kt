package com.lanlazo.misnap.core

/** Licensed features; id is the name the licence lists. */
enum class MiSnapFeature(val id: String) {
    DOCUMENT_ANALYSIS("DocumentAnalysis"),
    DOCUMENT_EXTRACTION("DocumentExtraction"),
    DOCUMENT_CLASSIFICATION("DocumentClassification"),
    BARCODE("Barcode"),
    FACE("Face"),
}
