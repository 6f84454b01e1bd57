/*
 * Pairs integer label and labelColor values with a no-argument action callback.
 */
package it.vodafone.common

data class SnackbarAction(val label: Int, val labelColor: Int, val action: () -> Unit)
