/*
 * Shows a list of counter charts from its view model and holds static binding helpers that fill
 * nested RecyclerViews with passion items, threshold items and threshold tokens. onCreateView
 * binds the layout, attaches a one-shot resize listener, creates an empty CounterListAdapter and
 * registers observers that fill that adapter, track page loads, handle banner clicks and start a
 * sticky survey timer. The passion and token lists are built on the io scheduler, and the result
 * is applied to views on the main thread. ResizeLayoutCardListener measures a list's full content
 * height at its current width and copies it, less an optional amount, into minimum heights.
 * stickyTimer is shared by the survey observer, which replaces it, and onDestroyView, which
 * cancels it.
 */
package it.vodafone.my190.counters.counterslist

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.CollectionUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import it.vodafone.common.MyVFLog
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.R
import it.vodafone.my190.counters.counterslist.models.CounterListItemPassion
import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold
import it.vodafone.my190.databinding.FragmentCountersListBinding
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.deeplinking.toBundle
import it.vodafone.my190.domain.counters.model.ChartModel
import it.vodafone.my190.domain.counters.model.DonutChartData
import it.vodafone.my190.domain.counters.model.DonutChartModel
import it.vodafone.my190.eventmanager.LiveEventManager
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint
class CountersListFragment : Hilt_CountersListFragment() {

    companion object {

        /**
         * The deep link becomes the fragment arguments, and onCreateView later reads the "icmp"
         * and "ecmp" strings from them.
         */
        @JvmStatic
        fun createFragment(deepLink: DeepLink): CountersListFragment {
            val countersListFragment = CountersListFragment()
            countersListFragment.arguments = deepLink.toBundle()
            return countersListFragment
        }

        /**
         * Picks one of three layouts. A single passion item with no other items gets a vertical
         * list with the title hidden. Any other non-empty passion list gets a 4-column grid titled
         * with the first item's description. No passion items hides both views. Example: items
         * [passion A, threshold B] give ([A], true), so the grid branch runs with A's description
         * as the title.
         */
        @JvmStatic
        fun addPassionItems(counterItemList: RecyclerView?, chartModel: ChartModel?, passionsTitle: TextView?) {
            // Does nothing unless both views exist and the model is a DonutChartModel.
            if (counterItemList != null && passionsTitle != null && chartModel != null && chartModel is DonutChartModel) {
                // Splitting runs on the io scheduler, and onSuccess runs on the main thread
                // because it changes views.
                Single.fromCallable { toPassionPair(chartModel) }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<Pair<List<CounterListItemPassion>, Boolean>> {
                        override fun onSubscribe(d: Disposable) {
                            // no impl
                        }

                        override fun onSuccess(listBooleanPair: Pair<List<CounterListItemPassion>, Boolean>) {
                            val donutChartDataListPassion: List<CounterListItemPassion>? = listBooleanPair.first
                            val anyNoPassion: Boolean = listBooleanPair.second

                            counterItemList.setHasFixedSize(true)
                            if (donutChartDataListPassion != null && donutChartDataListPassion.size == 1 && !anyNoPassion) {
                                counterItemList.setItemViewCacheSize(donutChartDataListPassion.size)
                                passionsTitle.visibility = View.GONE
                                counterItemList.visibility = View.VISIBLE

                                val counterItemListAdapter = BindAdapterGeneral(
                                    donutChartDataListPassion, R.layout.item_passion_list_vertical, 23, null,
                                    HashMap<Int, Any>()
                                )
                                counterItemListAdapter.setHasStableIds(true)

                                counterItemList.layoutManager = LinearLayoutManager(counterItemList.context)
                                counterItemList.adapter = counterItemListAdapter
                            } else if (!CollectionUtils.isEmpty(donutChartDataListPassion)) {
                                counterItemList.setItemViewCacheSize(donutChartDataListPassion?.size ?: 0)
                                counterItemList.visibility = View.VISIBLE
                                passionsTitle.visibility = View.VISIBLE
                                val counterItemListAdapter = BindAdapterGeneral(
                                    donutChartDataListPassion,
                                    R.layout.item_passion_list, 23, null, HashMap<Int, Any>()
                                )
                                counterItemListAdapter.setHasStableIds(true)
                                passionsTitle.text = donutChartDataListPassion?.get(0)?.description
                                counterItemList.layoutManager = GridLayoutManager(counterItemList.context, 4)
                                counterItemList.adapter = counterItemListAdapter
                            } else {
                                counterItemList.visibility = View.GONE
                                passionsTitle.visibility = View.GONE
                            }
                        }

                        // Errors are swallowed, so the views keep whatever state they had before.
                        override fun onError(e: Throwable) {
                        }

                    })
            }
        }

        /**
         * The cast relies on addPassionItems having already checked the DonutChartModel type.
         */
        private fun toPassionPair(chartModel: ChartModel): Pair<List<CounterListItemPassion>, Boolean> {
            val donutChartDataList = (chartModel as DonutChartModel).items

            return splitPassionItems(donutChartDataList)
        }

        private fun toTokenList(tokenCount: CounterListItemThreshold): List<Int> {
            return buildTokenList(tokenCount)
        }

        /**
         * The first entry is built from the whole model with null chart data. One entry for each
         * non-passion item follows it, in input order.
         */
        private fun buildThresholdList(donutChartModel: DonutChartModel): List<CounterListItemThreshold> {
            val counterItemThreshholdList = arrayListOf<CounterListItemThreshold>()

            counterItemThreshholdList.add(CounterListItemThreshold(null, donutChartModel))
            counterItemThreshholdList.addAll(buildThresholdItems(donutChartModel.items))
            return counterItemThreshholdList
        }

        /**
         * Keeps input order and drops every passion item, so an all-passion list gives an empty
         * result.
         */
        private fun buildThresholdItems(donutChartDataList: List<DonutChartData>): List<CounterListItemThreshold> {
            val counterItemThreshholdList = arrayListOf<CounterListItemThreshold>()

            donutChartDataList.forEach { chartData ->
                val donutChartData = if (!chartData.isPassion) CounterListItemThreshold(
                    chartData,
                    null
                ) else null

                if (donutChartData != null) {
                    counterItemThreshholdList.add(donutChartData)
                }
            }
            return counterItemThreshholdList
        }

        /**
         * Returns the passion items in input order, plus whether at least one item was not a
         * passion. Example: [P1, T, P2] gives ([P1, P2], true).
         */
        private fun splitPassionItems(donutChartDataList: List<DonutChartData>): Pair<List<CounterListItemPassion>, Boolean> {
            val counterItemPassionList = arrayListOf<CounterListItemPassion>()
            var anyNoPassion = false

            donutChartDataList.forEach { chartData ->
                val donutChartData = if (chartData.isPassion) CounterListItemPassion(chartData) else null

                if (donutChartData != null) {
                    counterItemPassionList.add(donutChartData)
                } else {
                    anyNoPassion = true
                }
            }
            return Pair(counterItemPassionList, anyNoPassion)
        }


        /**
         * Walks from thresholdText down to 1. Every position above thresholdUnit gets 100, the
         * position equal to it gets thresholdValue, and every later one gets 0. Example: text "5",
         * unit "3", value 40 gives [100, 100, 40, 0, 0]. A null text gives an empty list. A null
         * unit, or one outside 1..text, gives all 100s. Non-numeric text makes toInt throw.
         */
        private fun buildTokenList(tokenCount: CounterListItemThreshold): List<Int> {
            var threshold: Int = tokenCount.thresholdText?.toInt() ?: 0
            val numberToken: Int? = tokenCount.thresholdUnit?.toInt()
            var fillOpacity = false
            val listToken = arrayListOf<Int>()
            // counts down from the threshold to 1
            while (threshold > 0) {
                if (numberToken != null && threshold == numberToken) {
                    listToken.add(tokenCount.thresholdValue)
                    fillOpacity = true
                } else {
                    // fillOpacity only becomes true after the unit position is reached, so it
                    // splits the earlier and later positions.
                    listToken.add(if (fillOpacity) 0 else 100)
                }
                threshold--
            }
            return listToken
        }

        /**
         * Runs on the calling thread. With isCounterNext, the model entry leads the list, and
         * ThresholdNextListAdapter gets it split by isModelSource into two lists with two layouts.
         * Otherwise ThresholdListAdapter gets only the non-passion items.
         */
        @JvmStatic
        fun addThresholdItems(counterItemListRecyclerView: RecyclerView?, chartModel: ChartModel?, isCounterNext: Boolean) {
            if (counterItemListRecyclerView != null && chartModel != null && chartModel is DonutChartModel) {
                val counterItemThresholdList = if (isCounterNext) buildThresholdList(chartModel) else buildThresholdItems(
                    chartModel.items
                )

                // With isCounterNext the list always holds the model entry, so the GONE branch is
                // reachable only when isCounterNext is false.
                if (counterItemThresholdList.isNotEmpty()) {
                    counterItemListRecyclerView.setItemViewCacheSize(counterItemThresholdList.size)
                    counterItemListRecyclerView.visibility = View.VISIBLE

                    if (isCounterNext) {
                        val sourceList: List<CounterListItemThreshold> = counterItemThresholdList.filter { it.isModelSource }
                        val secondarySourceList: List<CounterListItemThreshold> =
                            counterItemThresholdList.filter { !it.isModelSource }
                        val counterItemListAdapter =
                            ThresholdNextListAdapter(
                                sourceList,
                                secondarySourceList,
                                R.layout.item_threshold_next_list,
                                R.layout.item_threshold_no_icon_list,
                                23,
                                null,
                                HashMap<Int, Any>()
                            ) { view: View?, isExpanding: Boolean ->
                                val rootView = view?.rootView ?: return@ThresholdNextListAdapter
                                // Both views are looked up from the root of the view passed to the
                                // callback, and !! throws if either id is absent.
                                val viewTreeObserver = rootView.viewTreeObserver
                                val recyclerView = rootView.findViewById<View>(R.id.countersList)!!
                                val counterListCardView = rootView.findViewById<View>(R.id.counterListCardViewId)!!
                                // When isExpanding is false nothing is subtracted. Each callback registers a
                                // fresh one-shot listener on the root's observer, so sizes are
                                // recomputed on the next layout.
                                val contentLayoutMeasuredHeight = if (isExpanding) view.measuredHeight else 0
                                // Example: if the list measures 900 px and the expanding view
                                // measured 300 px, the list and card get a minimum height of 600.
                                // When isExpanding is false they get the full 900.
                                viewTreeObserver.addOnGlobalLayoutListener(
                                    ResizeLayoutCardListener(
                                        recyclerView,
                                        counterListCardView,
                                        contentLayoutMeasuredHeight
                                    )
                                )
                            }
                        counterItemListAdapter.setHasStableIds(true)
                        counterItemListRecyclerView.layoutManager = LinearLayoutManager(counterItemListRecyclerView.context)
                        counterItemListRecyclerView.adapter = counterItemListAdapter
                    } else {
                        val counterItemListAdapter =
                            ThresholdListAdapter(
                                counterItemThresholdList,
                                R.layout.item_threshold_list,
                                23,
                                null,
                                HashMap<Int, Any>()
                            )
                        counterItemListAdapter.setHasStableIds(true)
                        counterItemListRecyclerView.layoutManager = LinearLayoutManager(counterItemListRecyclerView.context)
                        counterItemListRecyclerView.adapter = counterItemListAdapter
                    }
                } else {
                    counterItemListRecyclerView.visibility = View.GONE
                }
            }
        }

        /**
         * A token list is built on the io scheduler. If thresholdText or thresholdUnit is not
         * numeric, the parse error goes to onError, which leaves the recycler untouched.
         */
        @JvmStatic
        fun addThresholdTokenItems(tokenRecycler: RecyclerView?, item: CounterListItemThreshold?) {
            if (tokenRecycler != null && item != null) {
                Single.fromCallable { toTokenList(item) }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<List<Int>> {
                        override fun onSubscribe(d: Disposable) {
                            // no impl
                        }

                        override fun onSuccess(tokenList: List<Int>) {
                            tokenRecycler.setHasFixedSize(true)
                            tokenRecycler.setItemViewCacheSize(tokenList.size)
                            val counterItemListAdapter =
                                BindAdapterGeneral(tokenList, R.layout.item_token_list, 51, null, HashMap<Int, Any>())
                            counterItemListAdapter.setHasStableIds(true)
                            // The span count equals thresholdText, at least 1, the same count as
                            // the token list, so all tokens share one row.
                            tokenRecycler.layoutManager =
                                GridLayoutManager(tokenRecycler.context, (item.thresholdText?.toInt() ?: 0).coerceAtLeast(1))
                            tokenRecycler.adapter = counterItemListAdapter
                        }

                        override fun onError(e: Throwable) {
                        }

                    })
            }
        }

        /**
         * Chooses the small or full item height dimension in pixels. Reassigning layoutParams
         * makes the view request a new layout with the changed height.
         */
        @JvmStatic
        fun setLayoutHeight(constraintLayout: ConstraintLayout?, isSmallHeight: Boolean) {
            if (constraintLayout != null) {
                val params = constraintLayout.layoutParams

                params.height = constraintLayout.context.resources.getDimensionPixelSize(
                    if (isSmallHeight) R.dimen.counters_list_vertical_item_height_small else R.dimen.counters_list_vertical_item_height_full
                )
                constraintLayout.layoutParams = params
            }

        }

        /**
         * The float is truncated to whole pixels, so 12.7 becomes 12. The cast throws if the
         * view's layout params are not MarginLayoutParams.
         */
        @JvmStatic
        fun setBottomMargin(view: View, dimen: Float) {
            val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = dimen.toInt()
            view.layoutParams = params
        }

        /**
         * Same truncation and cast rule as setBottomMargin, applied to the top margin.
         */
        @JvmStatic
        fun setTopMargin(view: View, dimen: Float) {
            val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = dimen.toInt()
            view.layoutParams = params
        }
    }

    /**
     * Scoped to this fragment, so it is the same instance passed to the binding and to the adapter
     * map.
     */
    private val viewModel: CountersListViewModel by viewModels()
    @Inject
    lateinit var liveEventManager: LiveEventManager
    /**
     * Each survey emission replaces this timer, and onDestroyView cancels it so no pending deep
     * link fires after the view is gone.
     */
    private var stickyTimer: CountDownTimer? = null
    private val logTag = CountersListFragment::class.java.simpleName

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. The
     * returned view model is the fragment's own property.
     */
    private fun initObservers(countersAdapter: CounterListAdapter): CountersListViewModel {
        viewModel.apply {
            // Each non-null emission replaces all adapter rows at once, then triggers page
            // tracking with the same list.
            countersData.observe(viewLifecycleOwner, Observer { chartModels ->
                chartModels?.let {
                    @Suppress("UNCHECKED_CAST")
                    countersAdapter.objects = it as List<Any>
                    errorState.value = true
                    countersAdapter.notifyDataSetChanged()
                    @Suppress("UNCHECKED_CAST")
                    trackDataLoaded(it as List<ChartModel?>)
                }
            })

            // The pair's first value is the anchor to execute and its second is the counter name
            // to track. Both must be non-blank, and tracking runs before navigation.
            bannerClickEvent.observe(viewLifecycleOwner, Observer { pair ->
                pair?.apply {
                    val first = this.first
                    val second = this.second

                    if (!(first.isNullOrBlank() || second.isNullOrBlank())) {
                        trackCounterDetail(second)
                        deepLinkExecutor.executeAnchor(first)
                    }
                }
            })

            // Each emission cancels any pending timer and waits delay ms, or 0 if delay is null,
            // before opening the sticky anchor built from stickyID. The 1000 ms ticks do nothing.
            nativeSurvey.observe(viewLifecycleOwner, Observer { item ->
                item?.apply {
                    stickyTimer?.cancel()
                    stickyTimer = object : CountDownTimer(this.delay ?: 0L, 1000) {
                        override fun onTick(millisUntilFinished: Long) {}

                        override fun onFinish() {
                            try {
                                deepLinkExecutor.executeAnchor("myvfit://sticky/${this@apply.stickyID}")
                                // Stops observing further surveys for this view once the anchor
                                // has run. An exception from either call is only logged.
                                nativeSurvey.removeObservers(viewLifecycleOwner)
                            } catch (e: Exception) {
                                MyVFLog.d(logTag, e.message, e)
                            }
                        }
                    }
                    stickyTimer?.start()
                }
            })

        }
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_counters_list
    }

    override fun getTrackingAction(): String? {
        return null
    }

    override fun getTrackingCategory(): String? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class inflates the view, and bind needs it to be non-null.
        val contentView = super.onCreateView(inflater, container, savedInstanceState)
        val binder = FragmentCountersListBinding.bind(contentView!!)
        binder.lifecycleOwner = viewLifecycleOwner
        binder.setCountersListViewModel(viewModel)
        // Both values are read only here and used later in trackDataLoaded.
        icmpParam = arguments?.getString("icmp")
        ecmpParam = arguments?.getString("ecmp")

        //setting custom view cache
        val counterItemList: RecyclerView = binder.counterRecyclerView
        // Keeps up to 10 off-screen item views cached instead of rebinding them.
        counterItemList.setItemViewCacheSize(10)

        val viewTreeObserver = counterItemList.viewTreeObserver
        val cardView = binder.firstCardView
        // No height is subtracted here, so after the first layout the list and firstCardView get
        // the list's full measured content height as their minimum.
        viewTreeObserver.addOnGlobalLayoutListener(ResizeLayoutCardListener(counterItemList, cardView))

        // Starts with no rows, and the countersData observer fills it later.
        val countersAdapter =
            CounterListAdapter(ArrayList(), R.layout.item_counters_list, 4, viewLifecycleOwner, mapOf(
                27 to viewModel
            ))

        countersAdapter.setHasStableIds(true)
        // Observers target the adapter before it is attached, and later emissions reach the list
        // through notifyDataSetChanged.
        initObservers(countersAdapter)

        counterItemList.adapter = countersAdapter

        ViewCompat.setNestedScrollingEnabled(binder.counterRecyclerView, false)
        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling prevents onFinish, which uses viewLifecycleOwner and the deep link executor,
        // from running after the view is destroyed.
        stickyTimer?.cancel()
    }

    /**
     * Counter names come from the third element of liveEventManager.listData when that value is a
     * Triple. Only if that cast throws does it fall back to the subtitles of the non-null chart
     * models. A null or empty result skips tracking.
     */
    private fun trackDataLoaded(chartModels: List<ChartModel?>) {
        val counterDataList: List<*>? = try {
            (liveEventManager.listData.value as Triple<*, *, *>?)?.third as List<*>?
        } catch (e: java.lang.Exception) {
            MyVFLog.d("CountersListFragment", "trackDataLoaded() FAILED", e)
            chartModels.filterNotNull().map { counterData -> counterData.subtitle }
        }

        if (counterDataList != null && counterDataList.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val extraDataMap = trackingParams as HashMap<String, Any?>?
            // Throws if the tracking params are null.
            extraDataMap!!["page.category.subCategory2"] = "Counters"

            @Suppress("UNCHECKED_CAST")
            val joinedValue = TrackerConstants.wrapAndJoin(counterDataList as List<String>, "A_", null, ";")

            extraDataMap["page.pageInfo.counters"] = joinedValue

            // Falls back to "HOME_Component1" when the icmp argument is missing or empty, whereas
            // ecmp is only added when present.
            extraDataMap["page.attributes.querystring.icmp"] = if (!TextUtils.isEmpty(icmpParam)) icmpParam else "HOME_Component1"

            if (!TextUtils.isEmpty(ecmpParam)) {
                extraDataMap["page.attributes.querystring.ecmp"] = ecmpParam
            }

            tealiumTracker.trackPageWithData("Contatori", "Contatori", extraDataMap)
        }
    }

    /**
     * An empty counter name tracks nothing. The non-null cast fails if trackingParams is null or
     * not a HashMap.
     */
    private fun trackCounterDetail(counterName: String) {
        if (!TextUtils.isEmpty(counterName)) {
            val action = TrackerConstants.Action.create("Dettaglio")
            val context = TrackerConstants.State.create(counterName)

            @Suppress("UNCHECKED_CAST")
            val eventCoveredMap = trackingParams as HashMap<String, Any?>
            tealiumTracker.trackEvent("Contatori", action, context, eventCoveredMap)
        }
    }

    /**
     * Both are filled from the fragment arguments in onCreateView.
     */
    private var ecmpParam: String? = null
    private var icmpParam: String? = null

    class ResizeLayoutCardListener(
        private val recyclerView: View,
        private val counterListCardView: View,
        private val contentLayoutMeasuredHeight: Int = 0
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // An exact width with an unspecified height makes measuredHeight the full content
            // height rather than the visible height.
            recyclerView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    recyclerView.width,
                    View.MeasureSpec.EXACTLY
                ), View.MeasureSpec.UNSPECIFIED
            )

            // Example: a measured height of 900 with contentLayoutMeasuredHeight 300 gives both
            // views a minimum of 600. The default of 0 keeps the full 900.
            counterListCardView.minimumHeight = recyclerView.measuredHeight - contentLayoutMeasuredHeight
            recyclerView.minimumHeight = recyclerView.measuredHeight - contentLayoutMeasuredHeight

            // Removing itself makes the listener one-shot, so each registration adjusts heights
            // after a single layout pass.
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
