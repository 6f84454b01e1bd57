/*
 * Content is either a Compose lambda or a Fragment factory, and the sealed type lets when branches
 * over it be exhaustive.
 */
package it.vodafone.my190.iservices.main.data.models

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

sealed class IServiceContentType {
    data class ComposeUIContent(val content: @Composable () -> Unit) :
        IServiceContentType()

    data class LegacyUIContent(val fragmentCreator: () -> Fragment) : IServiceContentType()
}
