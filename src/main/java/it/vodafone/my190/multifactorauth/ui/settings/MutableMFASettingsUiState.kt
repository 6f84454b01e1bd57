/*
 * Holds each shown value in its own Compose mutable state, so composables that read a property
 * recompose after a setter writes to it. The property initializers first fill in the activation
 * texts and SETTINGS_2FA. The init block then replaces title, subtitle, button text and id when
 * isEnrolled is true.
 */
package it.vodafone.my190.multifactorauth.ui.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import com.lorrania.foundation.localization.VFGContentManager
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager

internal class MutableMFASettingsUiState(isEnrolled: Boolean) : MFASettingsUiState {

    private val cardTitleState =
        mutableStateOf(VFGContentManager.getValueById(R.string.settings_manage_2fa_title_card))
    /**
     * Delegating to the state object makes each read go through its value, so Compose tracks it;
     * cardTitle has no setter and keeps its first text.
     */
    override val cardTitle
        by cardTitleState

    private val titleState = mutableStateOf(VFGContentManager.getValueById(R.string.settings_activation_2fa_title))
    override val title by titleState

    private val subtitleState =
        mutableStateOf(VFGContentManager.getValueById(R.string.settings_activation_2fa_subtitle))
    override val subtitle by subtitleState

    private val buttonTextState =
        mutableStateOf(VFGContentManager.getValueById(R.string.settings_activation_2fa_button))
    override val buttonText by buttonTextState

    private val nativeIdState = mutableStateOf(AnchorURIManager.NativeId.SETTINGS_2FA)
    override val nativeId by nativeIdState

    /**
     * Kotlin runs initializers in the order they appear, so this block must stay after the state
     * fields it writes to.
     */
    init {
        // enrolled users get the "manage" texts instead of the activation ones
        if (isEnrolled) {
            setTitle(VFGContentManager.getValueById(R.string.settings_manage_2fa_title))
            setSubtitle(VFGContentManager.getValueById(R.string.settings_manage_2fa_subtitle))
            setButtonText(VFGContentManager.getValueById(R.string.settings_manage_2fa_button))
            setNativeId(AnchorURIManager.NativeId.AUTH_NUMBERS_2FA)
        }
    }

    /**
     * These setters are absent from MFASettingsUiState, so only code holding the mutable type can
     * change the values.
     */
    fun setTitle(title: String) {
        titleState.value = title
    }

    fun setSubtitle(subtitle: String) {
        subtitleState.value = subtitle
    }

    fun setButtonText(buttonText: String) {
        buttonTextState.value = buttonText
    }

    fun setNativeId(nativeId: AnchorURIManager.NativeId) {
        nativeIdState.value = nativeId
    }
}
