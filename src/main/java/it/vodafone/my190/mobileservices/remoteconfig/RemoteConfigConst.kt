/*
 * Lists each remote-config key the app reads with its default, which is either a literal value or
 * an asset file path. It also names a function type that builds a value from a parameter and a
 * Context. all() returns the keys in the order written, and toDefaultsMap turns them into the
 * defaults map.
 */
package it.vodafone.my190.mobileservices.remoteconfig

import android.content.Context

/** Builds a value of type [T] from a parameter of type [P] with the help of a context. */
typealias ContextFactory<T, P> = (P, Context) -> T

/**
 * Remote-config keys read through an enum entry, each with the default the app sets before the first
 * fetch. The host keys default to the asset files under remoteconfig/, which point at this machine.
 */
enum class RemoteConfigConsts(val key: String, val defaultValue: RemoteConfigDefault) {
    AWS_HOST("aws_host", RemoteConfigDefault.FromAsset("remoteconfig/aws_host")),
    /**
     * Shares the aws_host asset with AWS_HOST, so both keys start from the same text until fetched
     * values differ.
     */
    AWS_DEV_HOST("aws_dev_host", RemoteConfigDefault.FromAsset("remoteconfig/aws_host")),
    AEM_HOST("aem_host", RemoteConfigDefault.FromAsset("remoteconfig/aem_host")),
    /**
     * Reuses the aem_host asset, so before any fetch it reads the same as AEM_HOST.
     */
    AEM_PRE_HOST("aem_pre_host", RemoteConfigDefault.FromAsset("remoteconfig/aem_host")),
    ZERO_RATING_HOST("zero_rating_host", RemoteConfigDefault.FromAsset("remoteconfig/zero_rating_host")),
    /**
     * An empty-string default keeps the key a String, so getString returns "" for it until a value
     * is fetched.
     */
    ACCOUNT_NAME("tealium_account_name", RemoteConfigDefault.FromPrimitives("")),
    PROFILE_NAME("tealium_profile_name", RemoteConfigDefault.FromPrimitives("")),
    /**
     * toDefaultsMap stores a null default as an empty string, so this key reads the same as the ""
     * defaults above.
     */
    ALL_OFFERS_SECTION_LINK("all_offers_section_link", RemoteConfigDefault.FromPrimitives<String>(null)),
    DEACTIVATION_SURVEY("deactivation_survey_", RemoteConfigDefault.FromPrimitives<String>(null)),
    ERROR_MAP("esim_error_map", RemoteConfigDefault.FromPrimitives<String>(null)),
    ESIM_MANAGE_INSTRUCTION_PAGE_SUPPORT_URL("esim_manage_instruction_page_support_url", RemoteConfigDefault.FromPrimitives("")),
    ESIM_MANAGE_SMDP("esim_manage_smdp", RemoteConfigDefault.FromPrimitives("")),
    /**
     * Each flag defaults to false, so the feature stays off until the fetched config turns it on.
     */
    FF_DATADOG_LOG("ff_dd_log_enabled", RemoteConfigDefault.FromPrimitives(false)),
    FF_DATADOG_LOG_LEVEL("ff_dd_log_level", RemoteConfigDefault.FromPrimitives("INFO")),
    /**
     * Written as 0.0 so the defaults map holds a Double rather than an Int.
     */
    FF_DATADOG_REMOTE_SAMPLE_RATE("config_dd_log_remote_sample_rate", RemoteConfigDefault.FromPrimitives(0.0)),
    FF_DD_LOG_WEB_CONSOLE_ERROR("ff_dd_log_web_console_error_enabled", RemoteConfigDefault.FromPrimitives(false)),
    FF_DD_LOG_WEB_CONTENT("ff_dd_log_web_content_enabled", RemoteConfigDefault.FromPrimitives(false)),
    FF_ID_LOGIN("ff_id_login", RemoteConfigDefault.FromPrimitives(false)),
    FF_ID_TAGGING_ENRICHMENT("ff_id_tagging_enrichment", RemoteConfigDefault.FromPrimitives(false)),
    FF_LOGIN_WITH_MFA("ff_login_with_mfa", RemoteConfigDefault.FromPrimitives(false)),
    FF_MAGNOLIA_FLOW("ff_magnolia_flow", RemoteConfigDefault.FromPrimitives(false)),
    FF_RETRIEVE_ALL_BANNERS("ff_retrieve_all_banners", RemoteConfigDefault.FromPrimitives(false)),
    FF_SPID_FLOW("ff_spid_flow", RemoteConfigDefault.FromPrimitives(false)),
    ID_LOGIN_ANCHORS("id_login_anchors", RemoteConfigDefault.FromPrimitives<String>(null)),
    MVA12_DASHBOARD_BOTTOM_BAR("mva12_dashboard_bottom_bar", RemoteConfigDefault.FromPrimitives<String>(null)),
    MVA12_DASHBOARD_MENU_HANDY("mva12_dashboard_menu_handy", RemoteConfigDefault.FromPrimitives<String>(null)),
    ONBOARDING_USER_NO_ITEMS("onboarding_user_no_items", RemoteConfigDefault.FromPrimitives(false)),
    SMART_BACKUP_LANDING_CONTENT_URL("smart_backup_landing_content_url", RemoteConfigDefault.FromPrimitives("")),
    VFID_DELETE_ACCOUNT_REGEX("vfid_delete_account_regex", RemoteConfigDefault.FromPrimitives("")),
    VF_ID_SHARED_CODES("vf_id_shared_codes", RemoteConfigDefault.FromPrimitives<String>(null)),
    VF_ID_SHARED_CODE_PARAM_NAME("vf_id_shared_code_param_name", RemoteConfigDefault.FromPrimitives<String>(null));

    companion object {
        /**
         * entries keeps declaration order, and toList returns a new list on each call.
         */
        fun all(): List<RemoteConfigConsts> = entries.toList()
    }
}
