/*
 * Builds the entries of the account and preferences menu once, when the view model is constructed,
 * and exposes each one as LiveData for the screen to observe. Which entries exist and which
 * strings they show depend on inputs read only at that moment: user eligibility, whether ID login
 * is enabled, two-factor availability and, for biometrics, whether the identity provider forces
 * authentication. Optional entries are published as a null value rather than left out, so
 * observers must treat null as a row to hide. No code here changes a value after construction.
 */
package it.vodafone.my190.accountsandpreferences

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.features.isIdLoginEnabled
import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.mobileservices.remoteconfig.getIdLoginAnchors
import it.vodafone.my190.model.net.NetConfigInfoProvider
import it.vodafone.my190.model.net.menu.model.MenuEntry
import it.vodafone.my190.model.net.menu.model.MenuEntryWithCustomTracking
import it.vodafone.my190.tealium.model.TrackActionData
import java.net.URLEncoder
import javax.inject.Inject

@HiltViewModel
class AccountsAndPreferencesViewModel @Inject constructor(
    application: Application,
    val userUseCase: UserUseCase,
    private val netConfigInfoProvider: NetConfigInfoProvider,
    private val identityProvider: IdentityProvider
) : AndroidViewModel(application) {

    /**
     * Read once and reused by the payment, privacy, login-settings and biometrics entries. It must
     * be declared above them because Kotlin runs property initialisers in declaration order, and a
     * later declaration would leave it false while they are built.
     */
    private val isEligible: Boolean = userUseCase.user.isEligible()

    /**
     * Always present. Only its subtitle depends on ID login, and its action opens the native
     * user_info view.
     */
    private val _userInfoMenu: MutableLiveData<MenuEntry> = MutableLiveData(
        MenuEntry().apply {
            subtitle =
                if (isIdLoginEnabled()) application.applicationContext.getString(R.string.settings_menu_info_subtitle_id_login) else application.applicationContext.getString(
                    R.string.settings_menu_info_subtitle
                )
            title = application.applicationContext.getString(R.string.settings_menu_info_title)
            actionUrl = "myvfit://view/native/user_info?x-a=All"
            setEnabled(true)
        }
    )

    /**
     * Both branches set the same title, subtitle and enabled state. They differ only in the hybrid
     * page opened: eligible users get payment-billing.html and the others get payment-method.html.
     */
    private val _paymentMenu: MutableLiveData<MenuEntry> = MutableLiveData(
        if (isEligible) MenuEntry().apply {
            subtitle = application.applicationContext.getString(R.string.settings_menu_payment_info_subtitle)
            title =
                if (isIdLoginEnabled()) application.applicationContext.getString(R.string.settings_menu_payment_info_title_id_login) else application.applicationContext.getString(
                    R.string.settings_menu_payment_info_title
                )
            // The base URL is URL-encoded and then joined to a path that is already
            // percent-encoded, so the whole page address travels as the single pageURL query
            // value. For example, ':' in the base becomes %3A and each '/' becomes %2F, and
            // content%2Fmyvf-consumer... follows directly after.
            actionUrl = "myvfit://view/hybrid?pageURL=" + URLEncoder.encode(
                netConfigInfoProvider.getApiBaseUrl(),
                "UTF-8"
            ) + "content%2Fmyvf-consumer%2Fapp%2Fmop%2Fpayment-billing.html%3FnoLoader%3Dtrue&overlayType=full&x-a=authenticated&x-t=all"
            setEnabled(true)
        } else MenuEntry().apply {
            subtitle = application.applicationContext.getString(R.string.settings_menu_payment_info_subtitle)
            title =
                if (isIdLoginEnabled()) application.applicationContext.getString(R.string.settings_menu_payment_info_title_id_login) else application.applicationContext.getString(
                    R.string.settings_menu_payment_info_title
                )
            actionUrl = "myvfit://view/hybrid?pageURL=" + URLEncoder.encode(
                netConfigInfoProvider.getApiBaseUrl(),
                "UTF-8"
            ) + "content%2Fmyvf-consumer%2Fapp%2Fprofile%2Fpayment-method.html?&x-a=all&x-t=all&overlayType=full"
            setEnabled(true)
        }
    )

    /**
     * Always present. ID login switches only the title, and the action opens the native
     * netperform_settings view.
     */
    private val _settingsMenu: MutableLiveData<MenuEntry> = MutableLiveData(
        MenuEntry().apply {
            subtitle = application.applicationContext.getString(R.string.settings_menu_settings_subtitle)
            title =
                if (isIdLoginEnabled()) application.applicationContext.getString(R.string.settings_menu_settings_title_id_login) else application.applicationContext.getString(
                    R.string.settings_menu_settings_title
                )
            actionUrl = "myvfit://view/native/netperform_settings?x-a=All"
            setEnabled(true)
        }
    )

    /**
     * Non-null only when the user has two-factor auth available and ID login is off. With ID login
     * on, this row is always null.
     */
    private val _twoFactorMenu: MutableLiveData<MenuEntry?> = MutableLiveData(
        if (userUseCase.user.isTwoFactorAuthAvailable() && !isIdLoginEnabled()) MenuEntry().apply {
            subtitle = application.applicationContext.getString(R.string.settings_menu_two_factor_auth_settings_subtitle)
            title = application.applicationContext.getString(R.string.settings_menu_two_factor_auth_settings_title)
            // buildUri combines the 2FA settings anchor with the two query parameters. toString
            // gives the string form that actionUrl is assigned.
            actionUrl = buildUri(
                AnchorURIManager.NativeId.SETTINGS_2FA,
                mapOf("x-a" to "logged", "overlayType" to "full")
            ).toString()
            setEnabled(true)
        } else null
    )

    /**
     * Eligible users get a MenuEntryWithCustomTracking that carries its own TrackActionData for
     * the privacy-consents action, and ineligible users get null.
     */
    private val _privacyConsentMenu: MutableLiveData<MenuEntry?> = MutableLiveData(
        if (isEligible) MenuEntryWithCustomTracking(
            TrackActionData(
                page = "Il tuo profilo",
                action = TrackerConstants.Action.create("Consensi privacy"),
                state = "Il tuo profilo",
                additionalContextData = mapOf(
                    "primaryCategory" to "Consumer",
                    "subCategory1" to "Il tuo profilo",
                    "subCategory2" to "Consensi privacy",
                )
            )
        ).apply {
            subtitle = application.applicationContext.getString(R.string.settings_menu_consent_subtitle)
            title =
                if (isIdLoginEnabled()) application.applicationContext.getString(R.string.settings_menu_consent_title_id_login) else application.applicationContext.getString(
                    R.string.settings_menu_consent_title
                )
            actionUrl = buildUri(
                AnchorURIManager.NativeId.CONSENTS_OPPOSITION, mapOf("overlayType" to "full")
            ).toString()
            setEnabled(true)
        } else null
    )

    /**
     * Requires both eligibility and ID login. Either one missing yields null.
     */
    private val _loginSettingsMenu: MutableLiveData<MenuEntry?> = MutableLiveData(
        if (isEligible && isIdLoginEnabled()) MenuEntryWithCustomTracking(
            TrackActionData(
                page = "Il tuo profilo",
                action = TrackerConstants.Action.create("Impostazione accesso"),
                state = "Il tuo profilo",
                additionalContextData = mapOf(
                    "primaryCategory" to "Consumer",
                    "subCategory1" to "Il tuo profilo",
                    "subCategory2" to "Consensi privacy",
                )
            )
        ).apply {
            // Exact comparison with "prod". Any other environment value selects the debug anchors.
            val isProd = netConfigInfoProvider.environment == "prod"
            subtitle = application.applicationContext.getString(R.string.settings_menu_login_settings_subtitle)
            title = application.applicationContext.getString(R.string.settings_menu_login_settings_title)
            // Self-care URL from remote config; the "_debug" variant is used outside prod.
            actionUrl = getIdLoginAnchors(if (!isProd) "_debug" else "")?.get("selfcare")
            setEnabled(true)
        } else null
    )

    /**
     * The strictest condition in this class: eligibility, ID login and forced authentication must
     * all hold.
     */
    private val _biometricsMenu: MutableLiveData<MenuEntry?> = MutableLiveData(
        if (isEligible && isIdLoginEnabled() && identityProvider.isForceAuthentication) MenuEntryWithCustomTracking(
            TrackActionData(
                page = "Il tuo profilo",
                action = TrackerConstants.Action.create("Impostazione biometria"),
                state = "Il tuo profilo",
                additionalContextData = mapOf(
                    "primaryCategory" to "Consumer",
                    "subCategory1" to "Il tuo profilo",
                    "subCategory2" to "Consensi privacy",
                )
            )
        ).apply {
            subtitle = application.applicationContext.getString(R.string.settings_menu_biometrics_settings_subtitle)
            title = application.applicationContext.getString(R.string.settings_menu_biometrics_settings_title)
            actionUrl = buildUri(
                AnchorURIManager.NativeId.ID_SETTINGS_BIOMETRICS,
                mapOf("overlayType" to "full", "x-a" to "mfa")
            ).toString()
            setEnabled(true)
        } else null
    )

    /**
     * These getters return the same MutableLiveData instances as the backing fields.
     */
    val userInfoMenu: MutableLiveData<MenuEntry> get() = _userInfoMenu
    val paymentMenu: MutableLiveData<MenuEntry> get() = _paymentMenu
    val settingsMenu: MutableLiveData<MenuEntry> get() = _settingsMenu
    val twoFactorMenu: MutableLiveData<MenuEntry?> get() = _twoFactorMenu
    val privacyConsentMenu: MutableLiveData<MenuEntry?> get() = _privacyConsentMenu
    val loginSettingsMenu: MutableLiveData<MenuEntry?> get() = _loginSettingsMenu
    val biometricsMenu: MutableLiveData<MenuEntry?> get() = _biometricsMenu
}
