/*
 * Holds tag prefixes that IServiceHeader suffixes with "_" and the product name.
 */
package it.vodafone.my190.iservices.main.ui.views.components.header

internal object TestTags {
    internal const val I_SERVICE_HEADER_MSISDN = "IServiceHeader_msisdn"
    internal const val I_SERVICE_HEADER_CREDIT = "IServiceHeader_credit"
    internal const val I_SERVICE_HEADER_RICARICA = "IServiceHeader_ricarica"
}
