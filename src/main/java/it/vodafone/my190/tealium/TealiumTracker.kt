package it.vodafone.my190.tealium

import android.os.Build

import it.vodafone.common.CryptoUtils
import it.vodafone.common.DeviceInfo
import it.vodafone.common.MyVFLog
import it.vodafone.common.TrackerConstants
import it.vodafone.common.TrackerState
import it.vodafone.common.sha256Hex
import it.vodafone.common.toJson2
import it.vodafone.my190.deeplinking.DeepLinkGlobals
import it.vodafone.my190.domain.user.User
import it.vodafone.my190.features.isEnrichmentPlusEnabled
import it.vodafone.my190.features.isIdTaggingEnrichmentEnabled
import it.vodafone.my190.mobileservices.crashlytics.setBooleanCustomKey
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.utils.AppUtils
import it.vodafone.my190.utils.security.RootDetection

import javax.inject.Singleton

/**
 * The profile, device, asset and home maps are filled by the setters and fill methods and merged
 * into every hit.
 */
@Singleton
class TealiumTracker constructor(private val tealiumHelper: TealiumHelper,
                                 private val user: User,
                                 private val rootDetection: RootDetection,
                                 private val appUtils: AppUtils,
                                 private val deviceInfo: DeviceInfo) {


    private var persistentBo: String? = null
    private var nextVersionFlag: Boolean? = null
    private var visitorIdCustomer: String? = null
    private var trackerState: TrackerState? = null

    // Instance data

    private val deviceData = HashMap<String, Any?>()
    private val userProfileData = HashMap<String, Any?>()
    private val homeContextData = HashMap<String, Any?>()
    private val assetData = HashMap<String, Any?>()


    private fun fillUserProfile() {

        // Cleared on every call so keys from a previous user or state (MSISDN, username, MFA)
        // never carry over into the next hit.
        userProfileData.clear()

        val user = this.user
        val isAuthenticated = user.isAuthenticated

        val currentMsisdn = user.currentMsisdn

        // Default status is logged-out
        var status = "logged out"
        // Status stays "logged out" unless the user has one of these line types and a non-empty
        // MSISDN. Inside, postpaid users become "logged in" and all others "enriched".
        if ((user.isPostpaid || user.isPrepaidAccount
                || user.isTrialUser)
                    && !currentMsisdn.isNullOrEmpty()
        )
        {
            // Profile id from the hashed msisdn, prefixed by the line type
            val userId = CryptoUtils.md5(currentMsisdn.toByteArray())
            // "M_" for a SIM line, "L_" otherwise, followed by the MD5 digest of the MSISDN.
            val profileId = if (user.isSim) "M_$userId" else "L_$userId"

            // fill of profile data
            userProfileData["user.profileInfo.profileID"] = profileId
            val sha256 = currentMsisdn.sha256Hex()
            // Map the hashed msisdn only if the user is not authenticated
            if(!isAuthenticated && sha256 != null)
            {
                // The authentication flag decides this key. The profile id above is set in both
                // cases.
                userProfileData["user.profileInfo.MSISDN"] = sha256
            }

            // Obtain the profile
            val userProfile = user.profile
            // A user without a profile is reported as "fixed".
            val subscriptionType = if (userProfile != null) {
                if (userProfile.isPrepaid) {
                    "payg"
                } else {
                    "paym"
                }
            } else {
                "fixed"
            }
            userProfileData["user.profileInfo.subscriptionType"] = subscriptionType

            user.loginName?.let { username ->
                if (!username.isEmpty())
                    userProfileData["username"] = CryptoUtils.md5(username.toByteArray())
            }

            // Determine the status for the user contract
            status = "logged in"
            // Add MFA info
            if (user.isPostpaid) {
                user.mfaUserInfo?.run {
                    userProfileData["visitor_state_multi_factor"] = this.status.name
                }
            } else {
                status = "enriched"
            }
            userProfileData["user.profileInfo.visitorType"] = "consumer"

        }
        // Fill data shared for the adobe analytics
        userProfileData["user.profileInfo.status"] = status
        userProfileData["visitor_login_status"] = status

        // Runs after the clear even for logged-out users, so the enrichment type can be sent
        // without any profile id.
        putEnrichmentType(user)

    }

    private fun addCommonData(page: String, trackMap: HashMap<String, Any?>) {
        // Order matters because later maps overwrite earlier keys. The hashed MSISDN from asset
        // data replaces the one from the user profile.
        trackMap.putAll(userProfileData)
        trackMap.putAll(deviceData)
        trackMap.putAll(assetData)
        // The authentication flag is what isTrackablePage receives as its "next" argument.
        trackMap["customer_centric_page"] = isTrackablePage(page, user.isAuthenticated)
        trackMap["vendor.adobe.MCID"] = getAdobeMcid() ?: ""
        trackMap["user.profileInfo.version"] = if (nextVersionFlag == true) "Next" else "Legacy"
        // Must follow the line above, since it copies the value just set.
        trackMap["account.profileInfo.version"] = trackMap["user.profileInfo.version"]
        trackMap["visitor_id_customer"] = visitorIdCustomer ?: ""
    }

    /** Add the enrichment user type for prepaid users when the related features are enabled **/
    private fun putEnrichmentType(user: User) {
        if (user.isPrepaidAccount && isEnrichmentPlusEnabled() && isIdTaggingEnrichmentEnabled()) {
            user.notificationFlag?.let {
                val notificationFlagValue = if(it) "junior" else "dolcevita"
                userProfileData["enrichment_user_type"] = notificationFlagValue
            }
        }
    }
    /****************************************** TRACKING METHODS **********************************************************/

    /** Track methods: to be used as main tealium aspect oriented methods **/
    /** Track the page state with optional data (page data + state + other optional data and then the end page data adding to the hash map **/
    fun trackPage(page: String, state: String) {
        trackPageWithData(page, state)
    }

    /** Screen view, as the fragments and the main activity name it: the same hit as trackPageWithData **/
    @JvmOverloads
    fun trackView(page: String, state: String, additionalContextData: Map<String, Any?> = HashMap()) =
        trackPageWithData(page, state, additionalContextData)

    /** Track the page state with optional data (page data + state + other optional data and then the end page data adding to the hash map **/
    fun trackPageWithData(page: String, state: String, additionalContextData: Map<String, Any?> = HashMap()) {
        // For example, state "Home" gives tag "SelfCareApp:Home", used as page name, page-level
        // source and view name.
        val tag = "SelfCareApp:" + state
        // Gather all data to track and call tealium
        fillUserProfile()
        // Page level data
        val trackData = HashMap<String, Any?>()
        trackData["page.category.section"] = page
        trackData["vfappcontent.PageViewEvent"] = 1
        trackData["page.pageInfo.pageName"] = tag
        trackData["link_name"] = ""

        DeepLinkGlobals.also { deepLinkGlobals ->
            deepLinkGlobals.anchor?.also {
                trackData["campaign_internal_id"] = it
            }
            deepLinkGlobals.source?.also {
                trackData["campaign_external_id"] = it
            }
        }

        // Add the origin tag (if defined) and reset.
        TrackerConstants.defaultTag?.also {
            trackData["page.pageInfo.origin"] = it
        }
        // The origin is consumed once: it is cleared here so only this page view carries it.
        TrackerConstants.defaultTag = null

        // Add page levels
        addPageLevels(tag, trackData)

        // Add all common data and the additional custom data
        addCommonData(page, trackData)
        // Added last, so caller data overrides page, profile, device and asset keys.
        trackData.putAll(additionalContextData)

        // Save the last added tracker state and then perform the track operation.
        setTrackerState(page, state, additionalContextData)
        tealiumHelper.trackView(tag, trackData)
        MyVFLog.info(logTag, "TRACK PAGE $state $trackData")
        MyVFLog.info(logTag, "TRACK JSON PAGE $state ${trackData.toJson2()}")
    }

    /** Track the push notification state with optional data  **/
    fun trackPushNotification(keycode: String?, templateId: String?, campaignCode: String?, isLandline: Boolean) {

        fillUserProfile()
        val sectionLevel = if (isLandline) "PushNotification:Res" else "PushNotification"

        // Template and keycode take precedence over the campaign code. For example, this gives
        // "CB;T1|K1;;" or "CB;C9;;".
        val products = if (!keycode.isNullOrEmpty() && !templateId.isNullOrEmpty()){
            "CB;$templateId|$keycode;;"
        } else if (!campaignCode.isNullOrEmpty()) {
            "CB;$campaignCode;;"
        } else {
            "CB;Undefined_Template|Undefined_Keycode;;"
        }

        // With isLandline the tag has three segments, e.g. "PushNotification:Res:K1", which yields
        // deeper page levels.
        val tag = "$sectionLevel:${keycode ?: campaignCode ?: "Undefined_Keycode"}"

        // Page level data
        val trackData = HashMap<String, Any?>()
        trackData["page.pageInfo.pageName"] = "SelfCareApp:" + tag
        // Add page levels
        addPageLevels("SelfCareApp:" + tag, trackData)

        trackData["page.category.section"] = sectionLevel
        trackData["vfappcontent.PageViewEvent"] = 1
        trackData["vfappcommerce.ProductViewEvent"] = 1
        trackData["products"] = products

        // Add all common data and the additional custom data
        addCommonData("", trackData)

        tealiumHelper.trackView("SelfCareApp:" + tag, trackData)
    }

    /** Update the tracker cache with the asset data and the msisdn **/
    fun setActiveAsset(msisdn: String, assetType: String) {
        val hashedMsisdn = msisdn.sha256Hex()
        // MSISDN and active id are written only when hashing succeeds; the asset type is always
        // updated.
        hashedMsisdn?.also {
            assetData["user.profileInfo.MSISDN"] = it
            assetData["visitor_id_asset_active"] = it
        }
        assetData["visitor_asset_type_active"] = assetType
    }

    /** Set the tagging data **/
    fun setTagging(pe: String, tnt: String) {
        assetData["tagging"] = mapOf("pe" to pe, "tnta" to tnt)
    }


    /**
     * Update the tracker cache containing the home extra data
     */
    fun setHomeContextData(additionalContextDataHome: Map<String, Any?>) {
        clearHomeContextData()
        homeContextData.putAll(additionalContextDataHome)
    }

    fun clearHomeContextData() {
        homeContextData.clear()
    }

    fun clearAssetData() {
        assetData.clear()
    }

    fun clearPersistentBo() {
        // Empty rather than null; getPersistentBo returns "" in both cases.
        persistentBo = ""
        assetData.remove("account.profileInfo.persistentBO")
    }

    /** Add the first launch marker to a state not yet visited during the first launch session **/
    fun resolveFirstLaunchState(state: String): String {
        var pageAnalytics = state

        //Check & get PageState
        val sm = StorageManager.getInstance()

        // fix page tracking with the first launch marker
        if (!sm.isFlagSet(pageAnalytics)) {
            // The flag is keyed by the state name and set on the first visit even outside the
            // first-launch session. So the marker can be added at most once per state.
            sm.setBoolean(pageAnalytics, true)
            // Add "_First Launch" in case this is the first launch session and the page was visited for the first time
            if (sm.isFirstLaunchSession) {
                pageAnalytics += "_First Launch"
                pageAnalytics = TrackerConstants.State.join(pageAnalytics)
            }
        }
        return pageAnalytics
    }
    /****************************************** GETTER METHODS **********************************************************/

    fun getHomeContextData(): Map<String, Any?> {
        return homeContextData
    }

    fun getAdobeMcid() = tealiumHelper.getAdobeVisitorId()

    fun getPersistentBo() = persistentBo ?: ""

    /**************************************** SETTER METHODS **********************************************************/

    /** Set up the static device and app data **/
    fun initDeviceData() {

        val deviceRooted = rootDetection.isRooted()
        // Cleared so a repeated call replaces the values instead of merging with earlier ones.
        deviceData.clear()

        // Fill static data once
        deviceData.putAll(mapOf(
            "page.attributes.localMarket" to "IT",
            "vfappcontent.Platform" to "Android",
            "vfappcontent.UserAgent" to System.getProperty("http.agent"),
            "page.category.primaryCategory" to "Consumer",
            "page.pageInfo.version" to "0.1",
            "page.pageInfo.variant" to 0,
            "page.pageInfo.sysEnv" to "App",
            "page.pageInfo.language" to "it-IT",
            "page.pageInfo.geoRegion" to "IT",
            "user.profileInfo.market" to "Consumer",
            "page.category.subCategory1" to "Self service",
            "account.profileInfo.market" to "Consumer",
            // Device-specific data
            "device.operatingSystem.name" to "Android",
            "device.operatingSystem.version" to Build.VERSION.SDK_INT.toString(),
            "device.app.name" to appUtils.appName,
            "device.app.version" to "14.4.0",
            "device.app.uuid" to StorageManager.getInstance().getInstallationId(),
            "device.app.build" to Build.VERSION.INCREMENTAL,
            "device.name" to Build.MODEL.let {
                // Avoids repeating the brand. Model "X1" with manufacturer "Maker" gives "Maker
                // X1", while model "Maker X1" is kept as is; the check is case-sensitive.
                val manufacturer = Build.MANUFACTURER
                if (it.startsWith(manufacturer)) it else "$manufacturer $it" },
            "device.resolution" to deviceInfo.resolution.toString(),
            "vendor.adobe.reportSuite" to "App",
            "device.operatingSystem.root" to deviceRooted
        ))

        // Add is_rooted custom key to crashlytics
        setBooleanCustomKey("is_rooted", deviceRooted);
    }


    /** Override the persistentBO parameter for adobe analytics **/
    fun setPersistentBo(msisdn: String?) {
        // Null or empty input leaves the previous value in place.
        if ( !msisdn.isNullOrEmpty() ) {
            this.persistentBo = msisdn
            assetData["account.profileInfo.persistentBO"] = msisdn
        }
    }

    /**************************************** HELPERS **********************************************************/

    /**  Fill the asset data **/
    fun fillAssetData() {

        val user = this.user

        //Active user
        user.activeUserItem?.run {
            val msisdn = msisdn
            msisdn.sha256Hex()?.run {
                assetData["visitor_id_asset_primary"] = this
            }
            // Landline wins over prepaid, and a line that is neither gets an empty type. This also
            // overwrites the asset MSISDN keys.
            setActiveAsset(msisdn, if (isLandline) "Fixed" else if (isPrepaid) "Mobile" else "")
        }

        // List of available msisdns & types
        val availableUserItemsList = user.availableLines
        // Entries whose hash is null stay in the list as nulls, keeping it aligned index by index
        // with the type list below.
        assetData["visitor_id_asset_list"] = availableUserItemsList.map { it.msisdn?.sha256Hex() }
        // Each entry is "type|planType", or only the type when no plan type is set.
        assetData["visitor_asset_list_type"] = availableUserItemsList.map { if (it.planType != null) "${it.type}|${it.planType}" else it.type }
        assetData["visitor_asset_convergent"] = user.isConvergent()
    }

    /** Track an hybrid page: the hybrid page tag is mapped to the native page data
     * and saved as the current tracker state
     **/
    fun trackHybridPage(tagPageHybridName: String) {
        if (tagPageHybridName.isNotEmpty()) {
            // Empty names are ignored and the current state is kept.
            val currentTrack = trackerState
            // Create the running context
            val additionalContextData = currentTrack?.contextData ?: HashMap()
            // Map the native page data
            val parsedTrackingState = splitTrackingState(tagPageHybridName)
            if (parsedTrackingState != null) {
                // The new state shares the previous state's context map, so the hybrid page
                // inherits the last native page's extra data. The parsed pair is (page, pageName),
                // and pageName becomes the state.
                setTrackerState(parsedTrackingState.first, parsedTrackingState.second, additionalContextData)
            }
        }
    }

    /**  Set the tracker state with a given data **/
    fun setTrackerState(page: String, state: String, additionalContextData: Map<String, Any?>) {
        trackerState = TrackerState(page, state, additionalContextData)
    }

    /** Override the adobe customer id for adobe analytics **/
    fun setVisitorIdCustomer(visitorIdCustomer: String?) {
        this.visitorIdCustomer = visitorIdCustomer
    }

    fun setNextVersion(isNextVersion: Boolean?) {
        nextVersionFlag = isNextVersion
    }

    fun trackEvent(page: String, action: String, state: String, additionalContextData: Map<String, Any?>) {
        // Sticky feed events report the page, not the state tag, as page name and page-level
        // source.
        val isStickyFeed = state == "StickyFeed"
        val tagEvent = "SelfCareApp:" + state
        val tagPageName = "SelfCareApp:" + page
        val tagCategoryAction = tagEvent + ":" + action
        // Only names over 100 characters are shortened.
        val eventName = truncateEventName(tagCategoryAction)

        // Event data
        fillUserProfile()
        val trackData = HashMap<String, Any?>()
        trackData["page.category.section"] = page
        trackData["page.pageInfo.pageName"] = if (isStickyFeed) tagPageName else tagEvent
        trackData["link_name"] = eventName
        trackData["page.attributes.linkclick"] = 1

        // Add page levels
        addPageLevels(if (isStickyFeed) tagPageName else tagEvent, trackData)

        // Common data
        addCommonData(page, trackData)

        // Additional data if present
        trackData.putAll(additionalContextData)

        MyVFLog.info(logTag, "TRACK EVENT $eventName with data $trackData")
        tealiumHelper.trackEvent(eventName, trackData)
    }

    ////////////
    /** Track action/button/page with the current contextual data **/
    ////////////
    fun trackButton(label: String) {
        val buttonName = TrackerConstants.Action.join("Button", label)
        trackStateEvent(buttonName)
    }

    fun trackAction(action: String) {
        trackStateEvent(action)
    }

    fun trackActionWithPage(action: String, contextPage: String?, contextState: String?) {
        trackStateEvent(action, contextPage, contextState)
    }

    fun trackStateEvent(action: String, page: String? = null, state: String? = null, additionalContextData: HashMap<String, Any?> = HashMap()) {

        val currentTrack = trackerState
        // With no saved tracker state (no page tracked and no hybrid page mapped yet) the event is
        // dropped silently.
        if (currentTrack != null) {

            // When the caller passes data, the saved context is copied over it, so saved keys win
            // on a clash. In both branches the caller's map is filled in place and then sent as
            // the event data.
            if(!additionalContextData.isEmpty())
                // Reuse the existing map adding the current context data (which overrides equal keys)
                additionalContextData.putAll(currentTrack.contextData)
            else {
                // Track data is the current context data
                additionalContextData.clear()
                additionalContextData.putAll(currentTrack.contextData)
            }

            val trackPage = if (!page.isNullOrEmpty()) page else currentTrack.page
            val trackState = if (!state.isNullOrEmpty()) state else currentTrack.state
            trackEvent(trackPage, action, trackState, additionalContextData)
        }
    }

    fun trackError(state : String = "Error", message: String, additionalContextData: HashMap<String, Any?> = HashMap()) {
        val tag = "SelfCareApp:" + state
        // Gather all data to track and call tealium
        fillUserProfile()
        // Page level data
        val trackData = HashMap<String, Any?>()
        trackData["page.category.section"] = "Errore"
        trackData["vfappcontent.PageViewEvent"] = 1
        trackData["page.category.primaryCategory"] = "content"
        trackData["page.pageInfo.pageName"] = "SelfCareApp:Error"
        // Written into the caller's map and applied last, so these error keys override everything
        // else. The page name stays "SelfCareApp:Error" whatever the state, while the tag and page
        // levels follow the state.
        additionalContextData["vfappcontent.ErrorEvent"] = "1"
        additionalContextData["page.attributes.pageError"] = message
        additionalContextData["event"] = "[{\"eventInfo\":{\"eventName\":\"page_error\"},\"category\":{\"eventName\":\"error\"}}]"

        // Add page levels
        addPageLevels(tag, trackData)

        // Add all common data and the additional custom data
        addCommonData("", trackData)
        trackData.putAll(additionalContextData)

        tealiumHelper.trackView(tag, trackData)
        MyVFLog.info(logTag, "TRACK PAGE $state $trackData")
        MyVFLog.info(logTag, "TRACK JSON PAGE $state ${trackData.toJson2()}")
    }

    /****************************************** CONSTANTS *****************************************************************/

    private val logTag = TealiumTracker::class.simpleName
}
