/*
 * Routes deep links and page requests to either a hybrid web-page fragment or the local iService
 * screen, and places fragments in the overlay container. The public handleDeepLink accepts two
 * anchor ids and takes the shared-code path. That path may first resolve the shared code
 * asynchronously and rebuild the page URL. The private handleDeepLink then chooses between a plain
 * page and openRoute, based on the first identifier and whether local iServices are enabled for
 * the user. openRoute runs a consistency check in the given scope and switches to the main
 * dispatcher before showing anything. The activity is held weakly, so each UI step does nothing
 * once it has been collected.
 */
package it.vodafone.my190.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.deeplinking.buildTaggedPath
import it.vodafone.my190.deeplinking.toIdentifierArray
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.eventmanager.SingleLiveEvent
import it.vodafone.my190.hybrid.HybridFragment
import it.vodafone.my190.iservices.main.ui.views.LocalIServiceFragment
import it.vodafone.my190.iservices.usecase.IServiceConsistencyCheckUseCase
import it.vodafone.my190.iservices.usecase.IServiceConsistencyCheckUseCaseParams
import it.vodafone.my190.login.identityprovider.domain.usecases.GetSharedCodeParams
import it.vodafone.my190.login.identityprovider.domain.usecases.GetSharedCodeUseCase
import it.vodafone.my190.main.MainActivity
import it.vodafone.my190.mobileservices.crashlytics.logException
import it.vodafone.my190.model.hybrid.JsBridgeData
import it.vodafone.my190.overlay.OverlayDialog
import it.vodafone.my190.utils.WebPagesQueryParamUtils
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * bridgeEventMap is shared with the caller; navigate adds entries to it, keyed by the fragment the
 * activity returns.
 */
class NavigationManager(
    activity: MainActivity,
    private val bridgeEventMap: HashMap<Fragment, SingleLiveEvent<JsBridgeData>>,
    private val userUseCase: UserUseCase,
    private val iServiceConsistencyCheckUseCase: IServiceConsistencyCheckUseCase,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val getSharedCodeUseCase: GetSharedCodeUseCase,
    private val webPagesQueryParamUtils: WebPagesQueryParamUtils,
    private val liveEventManager: LiveEventManager
) {
    /**
     * Every use calls get(), and a null result makes that step skip all UI work instead of
     * failing.
     */
    private val activityRef = WeakReference(activity)

    /**
     * A null deep link or any linkType outside this table yields null, which lets openSection fall
     * back to the other sources; for example, linkType 62 gives "credit".
     */
    private fun getPathForDeepLink(deepLink: DeepLink?): String? =
        when (deepLink?.linkType) {
            60 -> "active-offers"
            61 -> "offers"
            62 -> "credit"
            63 -> "costs"
            64 -> "traffic"
            65 -> "info-sim"
            66 -> "iservice-family-member"
            67 -> "invoices"
            else -> null
        }

    private fun handleSharedCodeLink(
        pageUrl: String?,
        overlayType: Int,
        deepLink: DeepLink?
    ): Boolean {
        val sharedCode = deepLink?.sharedCode
        // When the code or URL is missing, handling stays synchronous; otherwise true is returned
        // before the shared-code lookup has finished.
        if (deepLink == null || sharedCode.isNullOrEmpty() || pageUrl.isNullOrEmpty()) {
            return handleDeepLink(pageUrl, overlayType, deepLink)
        }

        onSharedCodeReceived(sharedCode, pageUrl, overlayType, deepLink)
        return true
    }

    private fun handleDeepLink(
        pageUrl: String?,
        overlayType: Int,
        deepLink: DeepLink?
    ): Boolean {
        // Holds the first identifier of the deep link, or null when there is no identifier array.
        val isIServiceDeepLink = deepLink.toIdentifierArray()?.get(0)

        // A deep link with no label or identifier is always shown as a plain page.
        if (deepLink?.label.isNullOrEmpty() || isIServiceDeepLink.isNullOrEmpty()) {
            showPage(pageUrl, overlayType, deepLink)
            return true
        }

        when (isIServiceDeepLink) {
            "credit",
            "traffic",
            "offers",
            "costs",
            "info-sim",
            "iservice-family-member",
            "active-offers" -> {
                // Only the tab names listed above can reach the local iService screen, and only
                // when the user has it enabled.
                if (userUseCase.user.isLocalIServiceEnabled()) {
                    openRoute(deepLink, isIServiceDeepLink)
                } else {
                    showPage(pageUrl, overlayType, deepLink)
                }
            }

            else -> showPage(pageUrl, overlayType, deepLink)
        }
        // Every branch after the early return reports false, including the openRoute case.
        return false
    }

    private fun onSharedCodeReceived(
        sharedCode: String,
        pageUrl: String,
        overlayType: Int,
        deepLink: DeepLink
    ) {
        // The page is shown in the callback whether or not a code came back; a null result leaves
        // params empty, so the URL is built without the shared-code parameter.
        getSharedCodeUseCase.getSharedCode(
            GetSharedCodeParams(sharedCode) { result, sharedCodeParamName ->
                val params = HashMap<String, String>()
                result?.let {
                    params[sharedCodeParamName] = it
                }

                val homePageUrl = webPagesQueryParamUtils.buildPageUrl(
                    pageUrl,
                    deepLink.linkType,
                    params
                )
                showPage(homePageUrl, overlayType, deepLink)
            })
    }

    /**
     * Mode 4 adds the fragment itself under the caller's tag; any other mode wraps it in an
     * OverlayDialog under one of two fixed tags, and showFragment looks for that dialog in the
     * overlay container.
     */
    private fun showOverlayFragment(
        fragmentManager: FragmentManager,
        tag: String,
        fragment: Fragment,
        overlayMode: Int,
        overlayStyle: Int
    ) {
        // overlay modes 2 and 4 are forced overlays
        val overlayTag = if (overlayMode != 4 && overlayMode != 2) "OverlayFullMode" else "OverlayForcedMode"

        // Reordering is allowed so the fragment manager may optimise the operations of this
        // transaction.
        val transaction = fragmentManager.beginTransaction()
            .setReorderingAllowed(true)

        // style flag 0x10 disables the slide animations
        if ((overlayStyle and 0x10) != 0x10) {
            transaction.setCustomAnimations(
                R.anim.envinronmet_selector_slide_up,
                R.anim.envinronment_selector_slide_down
            )
        }
        if (overlayMode == 4) {
            transaction.add(
                R.id.overlayContainer,
                fragment,
                tag
            )
        } else {
            transaction.add(
                R.id.overlayContainer,
                OverlayDialog.newInstance(fragment, tag, overlayStyle),
                overlayTag
            )
        }

        // commit only schedules the transaction, so the fragment appears once the fragment manager
        // runs its pending work.
        transaction.commit()
    }

    private fun showPage(url: String?, overlayType: Int, deepLink: DeepLink?) {
        // Pages shown through this path never register a bridge event.
        navigate(url, overlayType, deepLink, null)
    }

    fun handleDeepLink(
        anchorId: Int,
        pageUrl: String?,
        overlayType: Int,
        deepLink: DeepLink?
    ): Boolean = when (anchorId) {
        // For these two anchors the result is true whatever the shared-code handling returned; any
        // other anchor is left to the caller.
        22, 55 -> {
            handleSharedCodeLink(pageUrl, overlayType, deepLink)
            true
        }

        else -> false
    }

    fun navigate(
        url: String?,
        overlayType: Int,
        deepLink: DeepLink?,
        externalBridgeEvent: SingleLiveEvent<JsBridgeData>?
    ) {
        // Any overlayType other than 0 makes the hybrid fragment run as an overlay.
        val fragmentInstance = HybridFragment.newInstance(
            url, overlayType != 0, deepLink
        )
        // The tag combines the fragment class name with the URL, so different URLs get different
        // tags.
        val fragmentName = fragmentInstance.javaClass.canonicalName
        val fragment = activityRef.get()?.showFragment(
            fragmentName.buildTaggedPath(url), deepLink, overlayType, 1,
            fragmentInstance, false, false
        )
        // The caller's bridge event is linked only when the activity is alive and returns a
        // fragment.
        fragment?.let { hybridFragment ->
            externalBridgeEvent?.let {
                bridgeEventMap[hybridFragment] = it
            }
        }
    }

    fun openSection(deepLink: DeepLink?) {
        // Sources are tried in order: the linkType table, then iServicesSelectedTab, then the
        // first identifier. For example, linkType 64 gives "traffic" even when a selected tab is
        // present.
        val deeplinkPath = getPathForDeepLink(deepLink)
            ?: deepLink?.iServicesSelectedTab
            ?: deepLink?.toIdentifierArray()?.get(0)
        openRoute(
            deepLink,
            deeplinkPath,
            overlayType = 2
        )
    }

    /**
     * The default overlay type is 1, while openSection passes 2.
     */
    fun openRoute(deepLink: DeepLink?, selectedTab: String?, overlayType: Int = 1) {
        coroutineScope.launch {
            val params = IServiceConsistencyCheckUseCaseParams(
                deepLink?.lineId,
                selectedTab
            )
            iServiceConsistencyCheckUseCase.checkConsistency(params)
                .onSuccess {
                    // The consistency check may finish off the main thread, so the fragment work
                    // is moved to mainDispatcher.
                    withContext(mainDispatcher) {
                        // The pageURL query parameter is read from the label parsed as a URI, and
                        // the check result decides the family-member flag.
                        activityRef.get()?.showFragment(
                            LocalIServiceFragment::class.java.name, deepLink,
                            overlayType, 32,
                            LocalIServiceFragment.newInstance(
                                selectedTab,
                                deepLink?.label?.let { label ->
                                    Uri.parse(label).getQueryParameter("pageURL")
                                },
                                deepLink?.lineId,
                                deepLink?.extra,
                                deepLink?.campaign,
                                it.isFamilyMember
                            ),
                            false, false
                        )
                    }
                }.onFailure {
                    // On failure nothing is shown; the error is logged and reported, and the
                    // reload status is set to false.
                    MyVFLog.error("DeepLinkUtils", "showIService: $it")
                    it.logException()
                    liveEventManager.setReloadStatus(false, null)
                }
        }
    }

    fun showFragment(
        tag: String,
        fragment: Fragment,
        deepLink: DeepLink?,
        overlayMode: Int,
        overlayStyle: Int
    ) {
        MyVFLog.debug(
            "DeepLinkUtils",
            "showOverlay() called with: tag = [${tag}], fragment = [${fragment}], deepLink = [${deepLink}], overlayMode = [${overlayMode}], overlayStyle = [${overlayStyle}]"
        )

        activityRef.get()?.let {
            it.supportFragmentManager?.run {
                // A dialog that is being removed, or a request in mode 4 or 2, is ignored so that
                // a new overlay is created.
                var overlayDialog =
                    findFragmentById(R.id.overlayContainer) as? OverlayDialog?

                if (overlayDialog?.isRemoving == true ||
                    overlayMode == 4 || overlayMode == 2
                )
                    overlayDialog = null

                // When an active dialog remains, it performs the navigation in place, and a
                // missing notification flag counts as false.
                val isNavigationHandledByOverlay = overlayDialog.let {
                    overlayDialog?.navigateTo(
                        fragment,
                        tag,
                        overlayStyle,
                        deepLink?.isFromNotification ?: false
                    )
                    overlayDialog != null
                }

                // Without a reusable dialog, a new overlay transaction is committed.
                if (!isNavigationHandledByOverlay)
                    showOverlayFragment(
                        this,
                        tag,
                        fragment,
                        overlayMode,
                        overlayStyle
                    )
            }
        }
    }
}
