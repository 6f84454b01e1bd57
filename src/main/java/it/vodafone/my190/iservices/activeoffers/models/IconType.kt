package it.vodafone.my190.iservices.activeoffers.models

/**
 * Icon to use for each offer type.
 */
enum class IconType {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes those values.
     */
    Dati, Voce, SMS, Grouped
}
