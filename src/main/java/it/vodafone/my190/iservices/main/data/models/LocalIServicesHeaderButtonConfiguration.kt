/*
 * Pairs a button label with a click action that defaults to doing nothing.
 */
package it.vodafone.my190.iservices.main.data.models

data class LocalIServicesHeaderButtonConfiguration(
    val buttonTitle: String,
    val buttonAction: () -> Unit = {},
)
