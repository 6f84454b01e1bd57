/*
 * Holds one detail row's labels, optional data and description, a click callback with an untyped
 * argument, and a divider flag.
 */
package it.vodafone.my190.iservices.infosim.model

data class InfoSimCardDetails(
    val label: String,
    val dataLabel: String,
    val data: String?,
    val detailedDescription: String?,
    val buttonLabel: String,
    val actionClick: (Any?) -> Unit,
    val showDivider: Boolean
)
