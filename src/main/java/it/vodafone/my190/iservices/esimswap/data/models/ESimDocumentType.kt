/*
 * Enumerates document kinds, each carrying a fixed string in its value property.
 */
package it.vodafone.my190.iservices.esimswap.data.models

enum class ESimDocumentType(val value: String) {
    ID_CARD ("italian_id_card"),
    PASSPORT ("passport"),
    DRIVING_LICENSE ("driving license"),
    FISCAL_CODE ("fiscal code"),
    SIM_CARD("sim card"),
}
