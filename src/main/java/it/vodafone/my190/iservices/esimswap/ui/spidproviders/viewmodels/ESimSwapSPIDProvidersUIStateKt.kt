/*
 * Derive each new Content by copy, so loading and error never hold together: loading clears the
 * error, an error stops loading, and data clears both.
 */
@file:JvmName("ESimSwapSPIDProvidersUIStateKt")

package it.vodafone.my190.iservices.esimswap.ui.spidproviders.viewmodels

import it.vodafone.my190.iservices.esimswap.data.models.ESimSPIDProvidersDataModel

fun ESimSwapSPIDProvidersUIState.Content.withError(errorData: ESimSwapSPIDProvidersUIState.Error) =
    copy(
        isLoading = false,
        error = errorData
    )

fun ESimSwapSPIDProvidersUIState.Content.withLoading() =
    copy(
        isLoading = true,
        error = null
    )

/**
 * A null result keeps the providers already loaded instead of blanking them.
 */
fun ESimSwapSPIDProvidersUIState.Content.withData(successData: ESimSPIDProvidersDataModel?) =
    copy(
        isLoading = false,
        data = successData ?: this.data,
        error = null
    )
