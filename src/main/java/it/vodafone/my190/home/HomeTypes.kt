/*
 * Home variants whose toString returns the stored text, which equals each constant's name.
 */
package it.vodafone.my190.home

enum class HomeTypes(private val text: String) {
    RICARICABILE("RICARICABILE"),
    ABBONAMENTO("ABBONAMENTO"),
    LINEA_FISSA("LINEA_FISSA");

    override fun toString(): String {
        return text
    }
}
