/*
 * Drives the home screen of the current line: it picks the home type, starts a fetch for each
 * section and turns each fetched value into bindings plus a loading status for LiveEventManager.
 * Fetches write into shared data-model holders, the derived LiveData below map those holders to
 * typed values for the fragment, and the fragment passes each value back to an update function.
 * loadHome is the entry point and calls the section fetches in a fixed order, ending with the
 * event chain; reloadCounters and refreshCounters restart only the counters box. Bottom-card and
 * carousel storage is keyed by the user's current code.
 */
package it.vodafone.my190.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.common.LoadingStatus
import it.vodafone.my190.banner.bottomcard.datasource.remote.BottomCardsResponse
import it.vodafone.my190.banner.bottomcard.discover.DiscoverCardBindingModel
import it.vodafone.my190.banner.data.repository.BannerRepository
import it.vodafone.my190.banner.happycarousel.BannerHappyDataModel
import it.vodafone.my190.banner.happycarousel.data.BannerHappyResponse
import it.vodafone.my190.banner.happycarousel.data.HappyCarouselsItem
import it.vodafone.my190.banner.middlecards.bindingmodels.BaseMiddleCardBindingModel
import it.vodafone.my190.banner.middlecards.bindingmodels.LeftMiddleCardBindingModel
import it.vodafone.my190.banner.middlecards.bindingmodels.RightBottomMiddleCardBindingModel
import it.vodafone.my190.banner.middlecards.bindingmodels.RightTopMiddleCardBindingModel
import it.vodafone.my190.banner.middlecards.data.source.remote.InvalidMiddleCardCluster
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardCluster
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardData
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardTagInfo
import it.vodafone.my190.banner.overlay.BannerOverlayDataModel
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlayResponse
import it.vodafone.my190.counters.bindingmodels.CountersBindingModel
import it.vodafone.my190.datamodels.BottomCardsDataModel
import it.vodafone.my190.datamodels.CountersDataModel
import it.vodafone.my190.datamodels.InLifeConvergenceInfoDataModel
import it.vodafone.my190.datamodels.MiddleCardsDataModel
import it.vodafone.my190.domain.counters.CountersUseCase
import it.vodafone.my190.domain.counters.model.ChartModel
import it.vodafone.my190.domain.counters.model.InvalidChartModel
import it.vodafone.my190.domain.inlife.InLifeUseCase
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.domain.user.VFProfile
import it.vodafone.my190.eventmanager.EventEnum
import it.vodafone.my190.eventmanager.EventPriorityManager
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.eventmanager.SingleLiveEvent
import it.vodafone.my190.model.net.inlife.convergence.InLifeConvergenceInfoResponse
import it.vodafone.my190.news.storiescircles.bindingmodel.StoriesCirclesBindingModel
import it.vodafone.my190.news.storiescircles.model.StoriesCircle
import it.vodafone.my190.news.storiescircles.model.StoriesCirclesDataModel
import it.vodafone.my190.news.storiescircles.repository.NewsCategoriesRepository
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * State of the home page: counters box, middle cards, stories circles, bottom (discover) cards
 * and happy carousel. Every section is fetched into its data model (CountersDataModel,
 * MiddleCardsDataModel, ...); the fragment observes those and hands each value back through the
 * update functions, which bind it and report the section's loading status to LiveEventManager.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    application: Application,
    private val userUseCase: UserUseCase,
    private val countersUseCase: CountersUseCase,
    private val inLifeUseCase: InLifeUseCase,
    private val eventPriorityManager: EventPriorityManager,
    private val liveEventManager: LiveEventManager,
    val storiesCirclesBindingModel: StoriesCirclesBindingModel,
    val countersBindingModel: CountersBindingModel,
    val leftMiddleCardBindingModel: LeftMiddleCardBindingModel,
    val rightTopMiddleCardBindingModel: RightTopMiddleCardBindingModel,
    val rightBottomMiddleCardBindingModel: RightBottomMiddleCardBindingModel,
    private val bannerRepository: BannerRepository,
    private val newsCategoriesRepository: NewsCategoriesRepository,
    val tealiumTracker: TealiumTracker
) : AndroidViewModel(application) {

    /**
     * Set by updateHomeType; loadHome reads it to choose the profile event, and fetchOverlays
     * passes its string form to canShowOverlay.
     */
    val homeType = MutableLiveData<HomeTypes>()

    /** Published once per load, with the profile of a fixed-line user. */
    val fixedLineProfileEvent = SingleLiveEvent<VFProfile?>()

    /** Published once per load of any other home. */
    val profileReadyEvent = SingleLiveEvent<Void>()

    /** A happy carousel click: first the icmp tag, second the URL to open. */
    val anchorClickEvent = SingleLiveEvent<Pair<String?, Any?>>()

    /**
     * The data model's LiveData is untyped; this cast relies on fetchHappyCarousel being what
     * stores values in it, and it stores a response.
     */
    @Suppress("UNCHECKED_CAST")
    val happyCarouselData: LiveData<BannerHappyResponse?> =
        BannerHappyDataModel.getLiveData() as LiveData<BannerHappyResponse?>

    /**
     * True from the start of fetchHappyCarousel until its first response is collected.
     */
    val happyCarouselLoaderVisible = MutableLiveData(false)

    /** True when the carousel call gave nothing to show, which hides the carousel. */
    val isApiVisible = MutableLiveData(false)

    /** Title of the discover cards list; the list and the title show only when there are cards. */
    val counterTitle = MutableLiveData<String>(
        application.getString(it.vodafone.my190.R.string.dashboard_discover_card_title)
    )
    /**
     * Forces the JVM getter name to getIsVisible, instead of the isVisible Kotlin gives a property
     * whose name starts with "is". fetchBottomCards sets it to true only when the response holds
     * at least one card.
     */
    @get:JvmName("getIsVisible")
    val isVisible = MutableLiveData(false)

    /** Tagging of the discover cards ("B1:tag;B2:tag"), null until cards arrive. */
    var bottomCardsSummary: String? = null
        /**
         * Only fetchBottomCards writes it, once per collected response.
         */
        private set

    /**
     * Recomputed on each change of the counters response: the counters become chart models, which
     * countersUseCase combines into the one model the box shows.
     */
    val chartModelLiveData: LiveData<ChartModel?> = CountersDataModel.countersResponse.map { response ->
        // A cleared model gives null, which makes the fragment ask for the counters again.
        response?.let { countersUseCase.buildChartModel(CountersDataModel.toChartModels(it.getCounters())) }
    }

    /**
     * Same untyped holder pattern as happyCarouselData; only the declared type is asserted,
     * nothing is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val convergenceLiveData: LiveData<InLifeConvergenceInfoResponse?> =
        InLifeConvergenceInfoDataModel.getInstance().getInLifeLiveData() as LiveData<InLifeConvergenceInfoResponse?>

    /**
     * A value of any other type maps to null. An InvalidMiddleCardCluster passes through, so
     * updateMiddleCards can hide the cards.
     */
    val middleCardListLiveData: LiveData<MiddleCardCluster?> = MiddleCardsDataModel.cards.map { it as? MiddleCardCluster }

    /**
     * Only the List type is checked here; the element type is assumed.
     */
    @Suppress("UNCHECKED_CAST")
    val storiesCircleListLiveData: LiveData<List<StoriesCircle>?> =
        StoriesCirclesDataModel.liveData.map { it as? List<StoriesCircle> }

    /**
     * Each card is wrapped with the shared tracker. A value of another type, or one with no result
     * or card list, gives null rather than an empty list.
     */
    val bottomCardsLiveData: LiveData<List<DiscoverCardBindingModel>?> = BottomCardsDataModel.cards.map { cards ->
        (cards as? BottomCardsResponse)?.result?.bottomCards?.let { list ->
            list.map { DiscoverCardBindingModel(it, tealiumTracker) }
        }
    }

    var storiesAlpha: Float = 1f
        set(value) {
            field = value
            // Forwarded at once, so each scroll step that sets this fades the stories row.
            storiesCirclesBindingModel.setAlpha(value)
        }

    var storiesRevealY: Int = 0
        set(value) {
            field = value
            // The Int offset becomes a float translation of the stories row.
            storiesCirclesBindingModel.setTranslationY(value.toFloat())
        }

    init {
        // Runs before any loadHome, so homeType is already set when loadHome picks the profile
        // event.
        updateHomeType()
    }

    /**
     * The same LiveData as happyCarouselData, for callers that use a getter.
     */
    fun getBannerHappyData(): LiveData<BannerHappyResponse?> = happyCarouselData

    fun updateHomeType() {
        // Landline is tested before prepaid, so a user flagged as both gets LINEA_FISSA; a user
        // with neither flag gets ABBONAMENTO.
        val user = userUseCase.user
        homeType.value = when {
            user.isLandline -> HomeTypes.LINEA_FISSA
            user.isPrepaidAccount -> HomeTypes.RICARICABILE
            else -> HomeTypes.ABBONAMENTO
        }
    }

    /**
     * Fetches every section of the home. The counters and the convergence info are asked for
     * again by the fragment when their data models are empty; a convergence info held is shown again.
     */
    fun loadHome() {
        // resetState also empties the convergence box, which is why the held convergence info is
        // bound again on the next line.
        countersBindingModel.resetState()
        showHeldConvergence()
        storiesCirclesBindingModel.loadUser()
        // A fixed-line home receives its profile, even a null one; every other home only gets a
        // signal with no value.
        if (homeType.value == HomeTypes.LINEA_FISSA) {
            fixedLineProfileEvent.value = userUseCase.user.profile
        } else {
            profileReadyEvent.call()
        }
        refreshMiddleCards()
        fetchBottomCards()
        fetchHappyCarousel()
        refreshStoriesCircles()
        // Runs last, after every section fetch has been launched.
        dismissEvents()
    }

    /** As on the local dashboard: the splash tutorial and the overlay run in the event chain, which starts here. */
    private fun dismissEvents() {
        // Both events are registered before start, so the chain knows about the tutorial and the
        // overlay when it begins; the overlay is always registered as showable.
        eventPriorityManager.registerEvent(EventEnum.TUTORIAL, shouldShowUpgradePrompt(), null, true)
        eventPriorityManager.registerEvent(EventEnum.BANNER_OVERLAY, true, null, true)
        eventPriorityManager.start()
    }

    /**
     * ERROR counts as not loading, like COMPLETED; a null status counts as still loading.
     */
    fun isNotLoading(status: LoadingStatus?): Boolean = status != null && status != LoadingStatus.LOADING

    // region counters

    fun reloadCounters() {
        countersBindingModel.resetState()
        showHeldConvergence()
        // Only the counters are fetched again. The new response reaches updateChartModel through
        // chartModelLiveData.
        countersUseCase.refreshCounters()
    }

    /** resetState empties the convergence box too: the info held (asked for again only when none is) goes back in it. */
    private fun showHeldConvergence() {
        // Nothing is rebound when no convergence response is held.
        convergenceLiveData.value?.let { updateConvergenceInfo(it) }
    }

    fun updateChartModel(chartModel: ChartModel) {
        countersBindingModel.bindChart(chartModel)
        countersBindingModel.updateInvalidVisibility()
        // The names come from the data model's current response, not from chartModel. For three
        // counters, one with a null name, two names are reported. With no response the list is
        // empty.
        val names = CountersDataModel.countersResponse.value?.getCounters()?.mapNotNull { it.name } ?: emptyList()
        // Only InvalidChartModel counts as an error; every other model, even an empty one, reports
        // COMPLETED.
        val status = if (chartModel is InvalidChartModel) LoadingStatus.ERROR else LoadingStatus.COMPLETED
        liveEventManager.setListData(status, names.size, names)
    }

    /** Convergence info belongs to the fixed-line counters box: other lines have none. */
    fun refreshCounters() {
        // Cleared first, so a line that is not a landline keeps an empty convergence box.
        countersBindingModel.clearConvergence()
        if (userUseCase.user.isLandline) {
            inLifeUseCase.loadConvergenceInfo()
        }
    }

    fun updateConvergenceInfo(response: InLifeConvergenceInfoResponse) {
        val info = response.inLifeConvergenceInfo
        // Both conditions are needed: a successful response with null info is treated like a
        // failure.
        if (response.isSuccess && info != null) {
            countersBindingModel.bindConvergenceInfo(info)
            liveEventManager.setLoadingStatus(LoadingStatus.COMPLETED)
        } else {
            countersBindingModel.clearConvergence()
            liveEventManager.setLoadingStatus(LoadingStatus.ERROR)
        }
    }

    // endregion

    // region banners

    /** Asks for the overlay banner; BannerRepository publishes it to BannerOverlayDataModel. */
    fun fetchOverlays() {
        // When the overlay may not be shown, the section is reported complete with no tag and the
        // chain moves on at once, with no network call.
        if (!canShowOverlay(homeType.value?.toString(), userUseCase.currentCode, liveEventManager.configuration.value)) {
            liveEventManager.setStatusMessage(LoadingStatus.COMPLETED, null)
            eventPriorityManager.proceed()
            return
        }
        liveEventManager.setStatusMessage(LoadingStatus.LOADING, null)
        viewModelScope.launch {
            try {
                bannerRepository.refreshOverlay()
                // A call that failed publishes nothing (BannerRepository): it ends as an error, and the chain goes on.
                val overlay = (checkNotNull(BannerOverlayDataModel.liveData.value) as? BannerOverlayResponse)?.getResult()?.getBannerOverlay()
                // The overlay's tag is preferred; its name is used only when the tag is null.
                liveEventManager.setStatusMessage(LoadingStatus.COMPLETED, overlay?.tag ?: overlay?.name)
            } catch (e: Exception) {
                // This branch covers a failing refreshOverlay and an empty data model alike; both
                // let the chain proceed.
                liveEventManager.setStatusMessage(LoadingStatus.ERROR, null)
                eventPriorityManager.proceed()
            }
        }
    }

    fun refreshMiddleCards() {
        // All three slots show their loader before the collector starts.
        middleCards().forEach { it.showLoading() }
        liveEventManager.setTagInfo(LoadingStatus.LOADING, null)
        viewModelScope.launch {
            // Every emission is stored. A response with no middle cards becomes an
            // InvalidMiddleCardCluster, so the fragment still gets a value and can hide the cards.
            bannerRepository.observeLatest().collect { response ->
                MiddleCardsDataModel.cards.value = response.result?.middleCards ?: InvalidMiddleCardCluster()
            }
        }
    }

    fun updateMiddleCards(cluster: MiddleCardCluster) {
        // An invalid cluster hides all three slots and reports ERROR with no tag info.
        if (cluster is InvalidMiddleCardCluster) {
            middleCards().forEach { it.hide() }
            liveEventManager.setTagInfo(LoadingStatus.ERROR, null)
            return
        }
        // Each slot is handled alone: a missing card hides only its own slot, and its tag is null
        // in the tag info.
        bindCard(leftMiddleCardBindingModel, cluster.leftCard)
        bindCard(rightTopMiddleCardBindingModel, cluster.topRightCard)
        bindCard(rightBottomMiddleCardBindingModel, cluster.bottomRightCard)
        liveEventManager.setTagInfo(
            LoadingStatus.COMPLETED,
            MiddleCardTagInfo(cluster.leftCard?.tag, cluster.topRightCard?.tag, cluster.bottomRightCard?.tag)
        )
    }

    private fun bindCard(model: BaseMiddleCardBindingModel, data: MiddleCardData?) {
        if (data != null) model.bind(data) else model.hide()
    }

    private fun middleCards(): List<BaseMiddleCardBindingModel> =
        listOf(leftMiddleCardBindingModel, rightTopMiddleCardBindingModel, rightBottomMiddleCardBindingModel)

    private fun fetchBottomCards() {
        viewModelScope.launch {
            bannerRepository.observeBottomCards().collect { response ->
                val result = response.result
                val code = userUseCase.currentCode
                when {
                    // Storage is saved when the result has some and removed when the result has
                    // none; a response with no result leaves the stored value untouched.
                    result?.storage != null -> StorageManager.getInstance().setBottomCardsStorage(code, result.storage)
                    result != null -> StorageManager.getInstance().removeBottomCardsStorage(code)
                }
                val cards = result?.bottomCards.orEmpty()
                // Cards with an empty taggingId are dropped before numbering, so tags "a ", "" and
                // "b" give "B1:a;B2:b". With no tagged card the summary is null.
                bottomCardsSummary = cards.filter { it.taggingId.isNotEmpty() }
                    .mapIndexed { index, card -> "B${index + 1}:${card.taggingId.trim()}" }
                    .joinToString(";")
                    .ifEmpty { null }
                isVisible.value = cards.isNotEmpty()
                // Written last, so observers of the data model already see the new summary and
                // visibility.
                BottomCardsDataModel.cards.value = response
            }
        }
    }

    private fun fetchHappyCarousel() {
        happyCarouselLoaderVisible.value = true
        // The carousel reports its status through setError, from LOADING here to COMPLETED or
        // ERROR per response.
        liveEventManager.setError(LoadingStatus.LOADING, null)
        viewModelScope.launch {
            bannerRepository.observeHappyCarousel().collect { response ->
                happyCarouselLoaderVisible.value = false
                val result = response.result
                val code = userUseCase.currentCode
                when {
                    // Same storage rule as the bottom cards: saved, removed, or left alone when
                    // there is no result.
                    result?.storage != null -> StorageManager.getInstance().setBannerHappyStorage(code, result.storage)
                    result != null -> StorageManager.getInstance().removeBannerHappyStorage(code)
                }
                val items = result?.happyCarouselsItems
                // The carousel is hidden on a failed call and also on a successful one with no
                // items.
                isApiVisible.value = !response.isSuccess || items.isNullOrEmpty()
                // The status follows only isSuccess. Item names are joined with nulls skipped:
                // names "A", null and "B" give "A;B", and no names give null.
                liveEventManager.setError(
                    if (response.isSuccess) LoadingStatus.COMPLETED else LoadingStatus.ERROR,
                    items?.mapNotNull { it.name }?.joinToString(";")?.ifEmpty { null }
                )
                BannerHappyDataModel.getLiveData().value = response
            }
        }
    }

    fun onHappyCarouselItemClicked(page: String, item: HappyCarouselsItem?) {
        if (item == null) return
        // actionUrl is preferred and destination is the fallback. An item with neither is neither
        // tracked nor published.
        val url = item.action?.actionUrl ?: item.action?.destination ?: return
        tealiumTracker.trackEvent(page, "HappyCarousel:${item.name.orEmpty()}", page, HashMap())
        // The first value is the item's name; the second is the URL chosen above.
        anchorClickEvent.value = Pair(item.name, url)
    }

    // endregion

    // region stories circles

    fun refreshStoriesCircles() {
        viewModelScope.launch {
            // Each call launches its own fetch, and the result replaces the data model's value
            // whatever it is.
            StoriesCirclesDataModel.liveData.value = newsCategoriesRepository.getStoriesCircles()
        }
    }

    fun updateStoriesCircles(storiesCircles: List<StoriesCircle>) {
        storiesCirclesBindingModel.setStoriesCircles(storiesCircles)
    }

    fun resetStoriesCircles() {
        // The user is loaded again after reset, as loadHome does, so the row's user part is filled
        // once more.
        storiesCirclesBindingModel.reset()
        storiesCirclesBindingModel.loadUser()
    }

    // endregion
}
