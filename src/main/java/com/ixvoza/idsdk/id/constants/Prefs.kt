/*
 * Names the keys for values the SDK keeps in preferences: setup and environment state, token data,
 * biometric onboarding and challenges, key and refresh-state expiries, and cached configuration
 * with its etag. Each string identifies one stored value. If a string is changed, values written
 * under the old string are no longer found by that key.
 */
package com.ixvoza.idsdk.id.constants

internal object Prefs {
    val setupCompletedKey = "setup_completed"
    val marketKey = "market"
    val appStatusKey = "app_status"
    val serverSymmetricKeyName = "server_symmetric_key"
    val appClientIdKey = "app_client_id_key"
    val channelIdKey = "channel_id_key"
    val scopesKey = "scopes_key"
    val acrValuesKey = "acr_values_key"

    /**
     * Holds the same string "sdkId" as Const.sdkIdKey, although the two are separate properties.
     */
    val sdkIdPref = "sdkId"
    val sdkCurrentVersionKey = "sdkCurrentVersion"
    val certKey = "cert"
    val basicInitDoneKey = "basic_init_done"
    val envUrlKey = "env_url"
    val logoutSuccessKey = "isLogout_success"
    val resetSdkSuccessKey = "isResetSdk_success"
    val proofIdKey = "proof_id"
    val authTrxIdKey = "sdkId_auth_trx_id"
    val encryptedBiometricStringKey = "encrypted_biometric_string"

    val loginCompleteKey = "login_complete"
    val useBiometricsKey = "use_biometrics"
    val logsEnabledKey = "logs_enabled"
    val newHashesStoredDateKey = "new_hashes_stored_date"
    val environmentKey = "environment"

    /**
     * The token keys are const val compile-time constants, while most other keys here are ordinary
     * read-only properties.
     */
    const val accessTokenKey = "access_token"
    const val accessTokenTypeKey = "access_token_type"
    const val refreshTokenKey = "refresh_token"
    const val accessTokenExpireTimeKey = "access_token_expire_time_ms"
    const val refreshTokenGeneratedAtKey = "refresh_token_generated_at"
    const val accessTokenSubKey = "access_token_sub"
    const val accessTokenAcrKey = "access_token_acr"
    val biometricKeyChallengeKey = "biometric_key_challenge"
    val biometricOnboardedKey = "biometric_onboarded"
    val authClientIdKey = "auth_client_id"
    val biometricDisabledKey = "biometric_disabled"
    val biometricSymmetricKeyKey = "biometric_symmetric_key"
    val biometricAuthChallengeKey = "biometric_auth_challenge"
    const val forceAuthenticateKey = "is_force_authenticate"
    val newSubKey = "new_sub"
    val hostAppNameKey = "host_app_name"
    val aecidGroupKey = "aecid_group"
    val aecidMarketKey = "aecid_market"
    val referenceIdKey = "reference_id"
    val refreshStateKey = "refresh_state"
    /**
     * Three of the four expiry keys add an _expiry suffix to another key here, for example
     * biometric_refresh_state and biometric_refresh_state_expiry. channelKeyRefreshState has no
     * such partner and, unlike its neighbors, is camelCase.
     */
    val symmetricKeyExpiryKey = "symmetric_key_expiry"
    val channelKeyRefreshStateKey = "channelKeyRefreshState"
    val biometricSymmetricKeyExpiryKey = "biometric_symmetric_key_expiry"
    val biometricRefreshStateKey = "biometric_refresh_state"
    val biometricRefreshStateExpiryKey = "biometric_refresh_state_expiry"
    val refreshStateExpiryKey = "refresh_state_expiry"
    val authConfigKey = "auth_config"
    const val showBioOnAppLaunchKey = "show_bio_on_app_launch"
    const val pinConfigKey = "pin_config"
    val analyticsConfigKey = "analytics_config"
    val savedSdkVersionKey = "saved_sdk_version"
    val etagKey = "etag"
    val sdkConfigResponseKey = "sdk_config_response"

}
