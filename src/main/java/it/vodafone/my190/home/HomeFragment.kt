/*
 * Runs the home screen. It inflates a data-bound layout, sets up pull-to-refresh, and adds an
 * app-bar offset listener that drives the stories alpha and reveal values in HomeViewModel. It
 * also observes LiveData from the view model, LiveEventManager and EventPriorityManager. Five
 * shared loading-status LiveData feed one observer into onStatusUpdate. Once no component is still
 * loading, that path tracks the page a single time, sets dataLoaded, enables swipe refresh and
 * stops the load trace. A swipe or the manager's refresh event clears dataLoaded and the shared
 * statuses, then reloads the view model. onCreateView must run first, because it assigns binding
 * and refreshLayout, which every later observer uses.
 */
package it.vodafone.my190.home

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager
import com.google.android.gms.common.util.CollectionUtils
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.LoadingStatus
import it.vodafone.common.MyVFLog
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.R
import it.vodafone.my190.banner.bottomcard.discover.DiscoverCardViewAdapter
import it.vodafone.my190.banner.overlay.BannerOverlayDataModel
import it.vodafone.my190.customview.MyVfSwipeRefreshLayout
import it.vodafone.my190.databinding.HomeFragmentBinding
import it.vodafone.my190.datamodels.DataModelUtils
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.deeplinking.toBundle
import it.vodafone.my190.domain.user.VFProfile
import it.vodafone.my190.eventmanager.EventEnum
import it.vodafone.my190.eventmanager.EventPriorityManager
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.main.MainActivity
import it.vodafone.my190.mobileservices.performance.startTrace
import it.vodafone.my190.mobileservices.performance.stopTrace
import it.vodafone.my190.presentation.launch.LaunchFlowStatus
import it.vodafone.my190.presentation.utils.DimenUtils
import it.vodafone.my190.utils.addParamsToPageUrl
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Assigned in onCreateView; the listeners and observers attached later dereference it, so they
     * must not run before inflation.
     */
    private lateinit var binding: HomeFragmentBinding

    private val viewModel by viewModels<HomeViewModel>()

    @Inject
    lateinit var liveEventManager: LiveEventManager

    @Inject
    lateinit var eventPriorityManager: EventPriorityManager

    /**
     * Stays false while a load is in progress. trackHomeIfReady sets it true once all components
     * finish, and both refresh paths set it back to false. It decides whether swipe refresh is
     * enabled, whether the page is tracked, and when the trace stops.
     */
    private var dataLoaded = false
    /**
     * One observer instance is shared by five LiveData; the emitted value is ignored and any
     * change just re-runs onStatusUpdate.
     */
    private val loadingStatusObserver: Observer<Any?> = Observer { onStatusUpdate(it) }
    /**
     * Set inside onCreateView before the app-bar listener is added, because that listener and
     * updateRefreshState both reach it.
     */
    lateinit var refreshLayout: MyVfSwipeRefreshLayout
    private val TAG = HomeFragment::class.java.simpleName

    /**
     * Page tracking here is driven by the LiveData observers and trackHomeIfReady, so calls
     * through this override record nothing.
     */
    override fun trackScreen(page: String?, state: String?, contextData: HashMap<*, *>?) {
        // Do nothing.
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        binding.swipeRefreshLayout.apply {
            // Starts disabled; it becomes enabled only through updateRefreshState or the app-bar
            // listener, and both of those require dataLoaded.
            isEnabled = false
            @Suppress("LocalVariableName") val COLOR_SCHEME_COLORS = intArrayOf(
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
            setColorSchemeColors(*COLOR_SCHEME_COLORS)
            setOnRefreshListener(refreshListener)
            refreshLayout = this
        }

        binding.countersView.setOnExpandListener {
            // Animates the scroll content's layout change when the counters view expands.
            TransitionManager.beginDelayedTransition(binding.homeScrollContent)
        }

        setupAppBarListener(binding)

        return binding.root
    }

    private fun setupAppBarListener(binding: HomeFragmentBinding) {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{

            override fun onOffsetChanged(appBarLayout: AppBarLayout, yOffset: Int) {
                // Once loading is done, pull-to-refresh works only while the app bar is fully
                // expanded (offset 0); before that, the layout stays disabled.
                if (dataLoaded) {
                    refreshLayout.isEnabled = (yOffset == 0)
                }

                // Reset to fully opaque on every offset change, then lowered below only when the
                // bar has collapsed past -117dp.
                viewModel.storiesAlpha = 1f
                val maxOffset = appBarLayout.totalScrollRange
                val dpOffset = DimenUtils.pxToDp(yOffset)
                //collapse / expand animation with reveal effect
                val halfMaximum = (maxOffset * 0.5).toInt()
                var revealValue = 0
                if (abs(yOffset) > halfMaximum) {
                    revealValue = (halfMaximum - abs(yOffset))
                }
                viewModel.storiesRevealY = revealValue

                // Offsets are zero or negative as the bar collapses, so this branch starts 117dp
                // into the collapse.
                if (dpOffset <= -117) {
                    viewModel.storiesAlpha = computeFadeAlpha(dpOffset)
                }

            }

            /**
             * Fades linearly from 1 at -117dp to 0 at -132dp.
             *
             * @return value of alpha
             */
            private fun computeFadeAlpha(verticalOffset: Float): Float {
                // Example: -117 gives 15/15 = 1, -124.5 gives 0.5, -132 gives 0, and anything
                // lower is clamped to 0. The caller only passes values at or below -117, so the
                // result never exceeds 1.
                val revScaleFade = (verticalOffset + 117 + 15) / 15
                return if (revScaleFade <= 0f) 0f else revScaleFade
            }

        })
    }

    private fun attachCounterListeners() {
        // on new ChartModel publish, update counters
        viewModel.chartModelLiveData.observe(viewLifecycleOwner) { chartModel ->
            if (chartModel != null) {
                // A non-null chart model is pushed into the counters as is.
                viewModel.updateChartModel(chartModel)
            } else {
                // A null chart model triggers reloadCounters, while a null convergence info below
                // triggers refreshCounters instead; the two null cases call different view model
                // methods.
                viewModel.reloadCounters()
            }
        }

        // on new convergence info publish, update counters
        viewModel.convergenceLiveData.observe(viewLifecycleOwner) { convergenceInfo ->
            if (convergenceInfo != null) {
                viewModel.updateConvergenceInfo(convergenceInfo)
            } else {
                viewModel.refreshCounters()
            }
        }
    }

    private fun attachBannerOverlayListener() {
        // getLiveData can return null for this key, and in that case no observer is attached.
        eventPriorityManager.getLiveData(EventEnum.BANNER_OVERLAY)?.observe(viewLifecycleOwner) {
            onBannerOverlayUpdate(it)
        }
    }

    private fun onBannerOverlayUpdate(event: Any?) {
        MyVFLog.logDebug("EventPriorityManager - BANNER_OVERLAY")
        // The event payload is unused: the overlay value held in BannerOverlayDataModel is cleared
        // and the view model is asked to fetch overlays again.
        BannerOverlayDataModel.liveData.value = null
        viewModel.fetchOverlays()
    }

    private fun attachMiddleCardsListeners() {
        // on new MiddleCardList update middle cards, or refresh if empty
        viewModel.middleCardListLiveData.observe(viewLifecycleOwner) { cluster ->
            if (cluster != null) {
                viewModel.updateMiddleCards(cluster)
            } else {
                viewModel.refreshMiddleCards()
            }
        }
    }

    private fun attachStoriesCirclesListener() {
        // on new StoriesCircleList update stories circles, or refresh if empty
        viewModel.storiesCircleListLiveData.observe(viewLifecycleOwner) { storiesCircles ->
            if (storiesCircles != null) {
                viewModel.updateStoriesCircles(storiesCircles)
            } else {
                viewModel.refreshStoriesCircles()
            }
        }
    }

    private fun initLiveDataListeners() {
        MyVFLog.debug("FLOW_TAG", "initLiveDataListener()\nflowState " + LaunchFlowStatus.getInstance().status)

        viewModel.bottomCardsLiveData.observe(viewLifecycleOwner) { cardEntityList ->
            cardEntityList?.let {
                // Each non-null list gets a fresh adapter; a null list leaves the current adapter
                // in place.
                binding.recyclerView.adapter = DiscoverCardViewAdapter(it)
            }
        }

        with(viewModel) {
            fixedLineProfileEvent.observe(viewLifecycleOwner) { it ->
                try {
                    val params = trackingParams
                    // A null profile makes this throw, and the catch below logs it, so no loading
                    // page is tracked for that emission.
                    val profile: VFProfile = it!!
                    params["page.attributes.countersNumbers"] = "RES:${profile.offer.name}"
                    // Evaluates to "HomeRes" for the fixed-line home type and to "Home" otherwise.
                    val primaryCategory = this@HomeFragment.trackingCategory
                    val map = mapOf(
                        "primaryCategory" to "Consumer",
                        "page.category.subCategory1" to "Home",
                        "page.category.subCategory2" to "Loading"
                    )
                    params.putAll(map)
                    tealiumTracker.trackPageWithData(primaryCategory, "HomeRes_Loading", params)
                } catch (t: Throwable) {
                    MyVFLog.v(TAG, "viewModel.setProfile -> Observer.onChanged() FAILED; message = ${t.message}")
                }
            }
            profileReadyEvent.observe(viewLifecycleOwner) {
                val params = this@HomeFragment.trackingParams
                try {
                    (context as? MainActivity)?.takeIf { it.shouldResume }?.let { act ->
                        params["vfapptask.login"] = "1"
                        act.shouldResume = false
                    }
                    // Copies the non-null entries of the home context data, which trackHomeIfReady
                    // stores after a successful load, into the loading-page parameters.
                    tealiumTracker.getHomeContextData().forEach { (key, value) -> if (value != null) params[key] = value }
                    val primaryCategory = this@HomeFragment.trackingCategory
                    val map = mapOf(
                        "primaryCategory" to "Consumer",
                        "page.category.subCategory1" to "Home",
                        "page.category.subCategory2" to "Loading"
                    )
                    params.putAll(map)
                    tealiumTracker.trackPageWithData(primaryCategory, "Home_Loading", params)
                } catch (e: Exception) {
                    MyVFLog.w(TAG, e.message, e)
                }
            }
            happyCarouselData.observe(viewLifecycleOwner) { data ->
                binding.happyCarousel.apply {
                    // Each emission rebinds the carousel, and clicks resolve the item at the
                    // clicked position from that emission's data.
                    setLifecycleOwner(viewLifecycleOwner)
                    bind(data, viewModel) { _, position ->
                        onHappyCarouselItemClicked("Home", data?.result?.happyCarouselsItems?.get(position))
                    }
                }
            }

            anchorClickEvent.observe(viewLifecycleOwner) {
                // The event pairs a campaign code (first) with a URL (second). The icmp parameter
                // is appended to the URL, a null URL becomes "" and a null code becomes "". If
                // building the URL throws, the raw second value is used instead.
                val url = try {
                    addParamsToPageUrl(TAG, false, it.second as String? ?: "", Pair("icmp", it.first ?: ""))
                } catch (ex: Exception) {
                    it.second as String?
                }
                deepLinkExecutor.executeAnchor(url!!, "happy")
            }
        }

        with(liveEventManager) {
            refresh.observe(viewLifecycleOwner) { aVoid: Void? ->
                MyVFLog.debug(TAG, "Refresh event onChanged() called with: aVoid = [$aVoid]")
                MyVFLog.debug("FLOW_TAG", "homeFragment.getRefreshEvent().onChanged()\nflowState = ${LaunchFlowStatus.getInstance().status}")
                // refresh dei dati UI in home
                dataLoaded = false
                // Statuses from the previous load are cleared so that trackHomeIfReady reads only
                // those posted by the reload that follows.
                resetLiveData()
                refreshViewModel()
                // The event follows a fresh line profile, which the counters need (session check,
                // counters path): those asked for before it came posted nothing.
                viewModel.reloadCounters()
            }
            // Any change to these five values re-runs onStatusUpdate; statusUpdate is cleared in
            // resetLiveData but is not among the observed values.
            listData.observe(viewLifecycleOwner, loadingStatusObserver)
            statusMessage.observe(viewLifecycleOwner, loadingStatusObserver)
            loadingStatus.observe(viewLifecycleOwner, loadingStatusObserver)
            tagInfo.observe(viewLifecycleOwner, loadingStatusObserver)
            error.observe(viewLifecycleOwner, loadingStatusObserver)
        }
    }

    /**
     * Throttles manual refresh. A swipe is accepted only when loading has finished and more than
     * 60000 ms have passed since the last accepted swipe. Because lastUpdate starts at 0, the
     * first swipe after a load passes. A second swipe 30 s later is rejected and only stops the
     * spinner.
     */
    private val refreshListener: SwipeRefreshLayout.OnRefreshListener = object : SwipeRefreshLayout.OnRefreshListener {
        private var lastUpdate = 0L
        override fun onRefresh() {
            val now = System.currentTimeMillis()
            if (dataLoaded && now - lastUpdate > 60000L) {
                lastUpdate = now
                dataLoaded = false
                // Only the swipe path clears cached counters and banners and resets the priority
                // manager; the refresh event path skips both steps.
                DataModelUtils.clearCountersAndBanners()
                eventPriorityManager.reset()
                resetLiveData()
                refreshViewModel()
                tealiumTracker.trackEvent(
                    "Home",
                    "Refresh", "Home", HashMap()
                )
            } else {
                updateRefreshState()
            }
        }
    }

    private fun resetLiveData() {
        // Each shared status goes back to null; onDestroy runs this too, so a new instance does
        // not start from the previous one's statuses.
        liveEventManager.listData.value = null
        liveEventManager.statusMessage.value = null
        liveEventManager.tagInfo.value = null
        liveEventManager.loadingStatus.value = null
        liveEventManager.statusUpdate.value = null
        liveEventManager.error.value = null
    }

    /**
     * Locks on the fragment instance. The spinner is stopped and the layout enabled only once
     * dataLoaded is true; while loading, it is left as it is.
     */
    @Synchronized
    private fun updateRefreshState() {
        refreshLayout.apply {
            if (dataLoaded) {
                isEnabled = true
                isRefreshing = false
            }
        }
    }

    private fun refreshViewModel() {
        // The home type is recomputed before loadHome, and the tracking category and action both
        // read homeType.
        viewModel.updateHomeType()
        viewModel.loadHome()
        viewModel.resetStoriesCircles()
    }

    override fun onDestroy() {
        super.onDestroy()
        resetLiveData()
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared initialData flag while the fragment is paused; onResume sets it back
        // to true.
        liveEventManager.initialData.value = false
    }

    override fun onResume() {
        super.onResume()
        // The stories circles are reset on every resume, as they are in refreshViewModel.
        viewModel.resetStoriesCircles()
        liveEventManager.initialData.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here because viewLifecycleOwner exists only once the view is
        // created. The trace started below is stopped in onStatusUpdate after dataLoaded becomes
        // true.
        initLiveDataListeners()
        attachCounterListeners()
        attachMiddleCardsListeners()
        attachStoriesCirclesListener()
        attachBannerOverlayListener()
        startTrace("myvf_load_home_trace")
    }

    // Called on every change of the observed loading statuses
    private fun onStatusUpdate(it: Any?) {
        // check to track home if possible
        trackHomeIfReady()
        // Runs after trackHomeIfReady, so a dataLoaded set during the same status change
        // immediately enables refresh and stops the spinner.
        updateRefreshState()
        if (dataLoaded) {
            // trace for load home
            stopTrace("myvf_load_home_trace")
        }
    }

    @Synchronized
    private fun trackHomeIfReady() {
        // After the first complete load, later status changes skip tracking until a refresh resets
        // dataLoaded.
        if (dataLoaded) {
            // avoid multiple tracking of home (while loading)
            return
        }
        // counters values
        val countersMessages = liveEventManager.listData.value
        // status
        val countersStatus = countersMessages?.first
        val topBannerStatus = liveEventManager.statusMessage.value?.first
        // A triple whose first element is the middle-card status and whose second element holds
        // the tagging for the three card slots.
        val middleCardTags = liveEventManager.tagInfo.value
        val middleCardStatus = middleCardTags?.first
        // The top banner (overlay) result: its status and the banner's tag.
        val pageResult = liveEventManager.statusMessage.value
        val pageResultStatus = pageResult?.first
        val carousel = liveEventManager.error.value
        val carouselStatus = carousel?.first
        // This value is the status itself rather than a pair.
        val convergenceStatus = liveEventManager.loadingStatus.value
        val discoverData = viewModel.bottomCardsSummary
        // fixed line home also waits for the convergence info
        val isFixedLinesHome = (viewModel.homeType.value === HomeTypes.LINEA_FISSA)
        // True only when every component reports something other than loading; convergence counts
        // only on the fixed-line home. When true, the page is tracked as ok or as an error, and in
        // both cases dataLoaded becomes true.
        val loaded = (
            viewModel.isNotLoading(pageResultStatus) &&
                viewModel.isNotLoading(countersStatus) &&
                viewModel.isNotLoading(topBannerStatus) &&
                viewModel.isNotLoading(middleCardStatus) &&
                viewModel.isNotLoading(carouselStatus) &&
                (!isFixedLinesHome || viewModel.isNotLoading(convergenceStatus))
            )
        // Check result: wait for all success or one error

        if (loaded) {
            // check for fatal errors
            val errors = mutableListOf<String>()
            // Only counters, top banner, middle cards and (on fixed line) convergence can mark the
            // page as failed; the carousel status only gates readiness.
            if (countersStatus == LoadingStatus.ERROR) {
                // add counters error
                errors.add("Counter")
            }
            if (pageResultStatus == LoadingStatus.ERROR) {
                // add pageResult error
                errors.add("TopBanner")
            }
            if (middleCardStatus == LoadingStatus.ERROR) {
                // add middleCard error
                errors.add("MiddleCard")
            }
            if (isFixedLinesHome && convergenceStatus == LoadingStatus.ERROR) {
                // add counters error (for cvg)
                errors.add("Convergenza")
            }

            // tracking
            if (errors.isEmpty()) {
                // Tracking page ok
                val countersNumbers = countersMessages?.second?.toString() ?: "0"
                // The third element is used only if it is a List; any other value yields an empty
                // list and an empty first component.
                val countersList: List<String> = (countersMessages?.third as? List<*>)?.map { it.toString() } ?: emptyList()
                var leftTag = "NoBannerAvailable"
                var topRightTag = "NoBannerAvailable"
                var bottomRightTag = "NoBannerAvailable"
                // Each slot keeps "NoBannerAvailable" unless the middle-card tagging supplies a
                // non-null tag.
                middleCardTags?.second?.let { mcData ->
                    mcData.leftTagging?.let { leftTag = it }
                    mcData.topRightTagging?.let { topRightTag = it }
                    mcData.bottomRightTagging?.let { bottomRightTag = it }
                }

                val params = trackingParams
                with(params) {
                    put("page.attributes.countersNumbers", countersNumbers)
                    put("page.pageInfo.counters", TrackerConstants.createConcatParam(countersList, "A_", null, ";"))
                    put("page.attributes.homeComponent1", if (!CollectionUtils.isEmpty(countersList)) countersList[0] else "")
                    put("page.attributes.homeComponent2", leftTag)
                    put("page.attributes.homeComponent3", topRightTag)
                    put("page.attributes.homeComponent4", bottomRightTag)
                    put("page.attributes.carouselBanners", carousel?.second ?: "NoBannerAvailable")
                    put("page.attributes.pageBanners", pageResult?.second ?: "NoBannerAvailable") // pageResult
                    if (discoverData != null) {
                        put("page.attributes.bottom", discoverData)
                    }
                }

                // Campaign codes come from the fragment arguments built in newInstance; each one
                // is added only when it is present and non-empty.
                arguments?.getString("page.attributes.querystring.icmp")?.let { icmp ->
                    if (icmp.isNotEmpty()) {
                        params["page.attributes.querystring.icmp"] = icmp
                    }
                }

                arguments?.getString("page.attributes.querystring.ecmp")?.let { ecmp ->
                    if (ecmp.isNotEmpty()) {
                        params["page.attributes.querystring.ecmp"] = ecmp
                    }
                }

                val primaryCategory = trackingCategory
                val pageName = trackingAction
                params.putAll(
                    mapOf(
                        "primaryCategory" to "Consumer",
                        "page.category.subCategory1" to "Home",
                        "page.category.subCategory2" to "Components",
                        "page.attributes.journeyName" to "Home",
                        "page.attributes.journeyType" to "Journey"
                    )
                )
                tealiumTracker.trackPageWithData(primaryCategory, pageName, params)
                // The successful parameters are saved as home context data, which the
                // profileReadyEvent observer merges into later loading pages.
                tealiumTracker.setHomeContextData(params)
                setTrackerState(trackingCategory, trackingAction, params)
            } else {
                // Tracking error page
                tealiumTracker.trackPage(trackingCategory, trackingAction)
                // Failure path: the page is tracked without parameters, followed by an error built
                // from the failed component names, for example Counter and TopBanner.
                tealiumTracker.trackError(message = formatErrors(errors))
            }
            // avoid multiple tracking of home
            dataLoaded = true
        }
    }

    /**
     * Extends the base map with a content primary category and a default background id.
     */
    override fun getTrackingParams(): HashMap<String, Any> {
        @Suppress("UNCHECKED_CAST")
        return (super.getTrackingParams() as HashMap<String, Any>).apply {
            put("page.category.primaryCategory", "content")
            put("page.attributes.backgroundId", "default")
        }
    }

    override fun getTrackingCategory(): String {
        // Category and action are both "HomeRes" on the fixed-line home and "Home" otherwise; the
        // comparison is by reference.
        return if (viewModel.homeType.value === HomeTypes.LINEA_FISSA) "HomeRes" else "Home"
    }

    override fun getTrackingAction(): String {
        return if (viewModel.homeType.value === HomeTypes.LINEA_FISSA) "HomeRes" else "Home"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    companion object {

        /**
         * @param deepLink use the provided deeplink to handle the home page visualization
         */
        fun newInstance(deepLink: DeepLink?): Fragment {
            // The deep link is converted to a bundle even when it is null; trackHomeIfReady reads
            // the icmp and ecmp entries from it.
            return HomeFragment().apply { arguments = deepLink.toBundle() }
        }
    }
}
