/*
 * Fixed set of section constants, with NO_SELECTION among them.
 */
package it.vodafone.my190.iservices.iserviceenum

enum class IServiceSectionEnum {
    ACTIVE_OFFERS,
    OFFERS,
    CREDIT,
    COSTS,
    TRAFFIC,
    INFO_SIM,
    FAMILY,
    NO_SELECTION,
    INVOICES,
}
