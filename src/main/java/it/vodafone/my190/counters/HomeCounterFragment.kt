/*
 * Shows a swipeable card of counters on the home screen, with a loader animation, an expandable
 * card height and an embedded web page. Injection in onCreate must run before anything reads
 * viewModel, because the lazy view model is built from the injected factory. onCreateView keeps
 * references to the bound views, and onViewCreated subscribes observers tied to the view
 * lifecycle. Those observers turn view-model and app-wide events into pager rebuilds, loader
 * visibility, card resizing and child-fragment swaps. bindCounters ends by clearing the loading
 * flag, which in turn fades the loader out through the loading observer.
 */
package it.vodafone.my190.counters

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import it.vodafone.my190.App
import it.vodafone.my190.R
import it.vodafone.my190.tracking.AppLogger
import it.vodafone.my190.tracking.Tracker
import it.vodafone.my190.databinding.FragmentHomeCounterBinding
import it.vodafone.my190.counters.di.CounterComponent
import it.vodafone.my190.customview.pageindicator.BubblePageIndicator
import it.vodafone.my190.domain.counters.model.ChartEmptyModel
import it.vodafone.my190.domain.counters.model.CounterData
import it.vodafone.my190.analytics.Analytics
import it.vodafone.my190.analytics.AnalyticsConstants
import it.vodafone.my190.events.AppState
import it.vodafone.my190.model.message.MessageCounter
import it.vodafone.my190.presentation.web.WebPageFragment
import java.util.HashMap
import javax.inject.Inject

class HomeCounterFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: CounterViewModelFactory
    @Inject
    lateinit var liveEventManager: AppState

    /**
     * Replaced with a new adapter each time counter data arrives; updatePageIndicator reads its
     * page count.
     */
    private var pagerAdapter: CounterPagerAdapter? = null
    /**
     * Holds the listener currently registered on the pager, so the next setupPager can remove it
     * before adding its replacement.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var viewPager: ViewPager? = null
    private var pageIndicator: BubblePageIndicator? = null
    private var loaderContainer: FrameLayout? = null
    private var pageTitle: String? = null
    var cardView: CardView? = null
        private set
    var lottieView: LottieAnimationView? = null
        private set
    /**
     * Built on first access from the injected factory, so it must not be read before onCreate has
     * run the injection.
     */
    private val viewModel: CounterViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CounterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CounterComponent.builder()
            .appComponent(App.appComponent())
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentHomeCounterBinding.inflate(inflater, container, false)
        // Uses the view lifecycle so that bound LiveData stops updating once the view is
        // destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        cardView = binding.cardView
        pageIndicator = binding.pageIndicator
        viewPager = binding.viewPager
        // Keeps the parent hierarchy from saving and restoring the pager's state; the pager is
        // rebuilt from counter data instead.
        viewPager?.isSaveFromParentEnabled = false
        loaderContainer = binding.loaderContainer
        lottieView = binding.loader
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Every app-wide refresh event asks the view model for fresh counters, whatever value the
        // event carries.
        liveEventManager.refreshEvents()?.observe(viewLifecycleOwner, Observer {
            viewModel.refreshCounters()
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading: Boolean? ->
            if (loading != null) {
                lottieView?.let { view ->
                    val visibility = if (loading) View.VISIBLE else View.GONE
                    // Acts only on a real change, so a repeated true while the loader is already
                    // visible does not restart its animation.
                    if (view.visibility != visibility) {
                        if (visibility == View.GONE) {
                            // fade the loader out; the listener finishes hiding it
                            val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
                            alphaAnimator.duration = 400
                            alphaAnimator.addListener(LottieFadeOutListener(view, viewModel))
                            alphaAnimator.start()
                        } else {
                            view.visibility = visibility
                            view.playAnimation()
                        }
                    }
                }
            }
        })
        // Null data is ignored; only non-null counters rebuild the pager.
        viewModel.counterData.observe(viewLifecycleOwner, Observer { data: CounterData? -> data?.let(::bindCounters) })
        viewModel.webViewState.observe(viewLifecycleOwner, Observer { state ->
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Any fragment already in the container is removed first, so a null state or a missing
            // URL leaves the container empty.
            val prevFragment = fragmentManager.findFragmentById(R.id.convergenceWebviewContainer)
            if (prevFragment != null) {
                transaction.remove(prevFragment)
            }
            state?.let {
                viewModel.webViewUrl?.let {
                    transaction.replace(R.id.convergenceWebviewContainer, WebPageFragment.newInstance(it, true, true, true, true))
                }
            }
            // Commits on every emission, including when there was nothing to remove or add.
            transaction.commit()
        })
        liveEventManager.selectedCounter()?.observe(viewLifecycleOwner, Observer { filter: Int? ->
            filter?.let {
                // A new filter selects the counter, reloads the data and collapses the card, in
                // that order.
                viewModel.setSelectedCounter(filter)
                viewModel.reload()
                viewModel.cardExpanded.value = false
            }
        })
        viewModel.cardExpanded.observe(viewLifecycleOwner, Observer { expanded: Boolean? ->
            expanded?.let {
                try {
                    // Stays 0 when the fragment has no context, and that 0 is then the height
                    // applied to the card.
                    var newHeight = 0
                    context?.resources?.let { resources ->
                        val motd = viewModel.cardSubtitle?.value
                        // The extended height is used only when the subtitle is non-empty and
                        // there is at least one extended item; for example, a subtitle with 0
                        // extended items gives the normal height.
                        newHeight = if (!motd.isNullOrEmpty() && viewModel.getExtendedItemCount() > 0) {
                            resources.getDimensionPixelSize(R.dimen.counter_card_extended_height)
                        } else {
                            resources.getDimensionPixelSize(R.dimen.counter_card_height)
                        }
                    }

                    if (it) {
                        // On expand, cardOpen is set before the resize. On collapse it is cleared
                        // after the resize. Both branches apply the same computed height.
                        viewModel.cardOpen.value = true
                        val lp = cardView?.layoutParams
                        // The card takes the resolved pixel height.
                        lp?.height = newHeight
                        cardView?.layoutParams = lp
                        Tracker.instance().trackScreen("HomeRes", "Counter:Details", "HomeRes", HashMap<String, String>())
                    } else {
                        val lp = cardView?.layoutParams
                        lp?.height = newHeight
                        cardView?.layoutParams = lp
                        viewModel.cardOpen.value = false
                    }
                } catch (e: Exception) {
                    // Any failure while resizing is logged and swallowed, so the observer stays
                    // subscribed.
                    AppLogger.error(this@HomeCounterFragment.javaClass.getCanonicalName(), e.message, e)
                }
            }
        })
        viewModel.openDetailsEvent.observe(viewLifecycleOwner, Observer {
            // Each details-open event sends one analytics hit carrying the two fixed parameters.
            Analytics.send(context, Analytics.track(
                AnalyticsConstants.AnalyticsEvent.COUNTERS_DETAIL,
                Pair<String, String>("icmp", "HOME_Component1"),
                Pair<String, String>("overlayType", "forced")
            ))
        })
    }

    /**
     * The title must be set before setupPager, because the page-change listener is created with
     * it. Clearing loading last hides the loader only once the pager is ready.
     */
    private fun bindCounters(counterData: CounterData) {
        pageTitle = MessageCounter.titleOf(counterData.category())
        setupPager(counterData)
        updatePageIndicator()
        viewModel.loading.value = false
    }

    private fun setupPager(counterData: CounterData) {
        viewPager?.let { pager ->
            val layoutParams = pager.layoutParams
            // An empty-chart model gets the big pager height; every other kind of data gets the
            // normal height.
            val heightDimen = if (counterData is ChartEmptyModel) {
                R.dimen.counters_pager_height_big
            } else {
                R.dimen.counters_pager_height_normal
            }
            layoutParams.height = pager.context.resources.getDimensionPixelSize(heightDimen)
            pager.layoutParams = layoutParams
            // A fresh adapter over the child fragment manager replaces the previous one on every
            // bind.
            val adapter = CounterPagerAdapter(childFragmentManager, counterData)
            pager.adapter = adapter
            pager.b()
            pageIndicator?.let {
                // The callback maps show to VISIBLE or GONE on the view model's indicator
                // visibility.
                val pageChangeListener = PageChangeListener(pager.context, pageTitle, adapter, it, pager) { show: Boolean ->
                    viewModel.pageIndicatorVisibility?.value = if (show) View.VISIBLE else View.GONE
                }
                // The old listener is removed first, so only one listener stays registered however
                // many times data is rebound.
                this.pageChangeListener?.let { old -> pager.removeOnPageChangeListener(old) }
                pager.addOnPageChangeListener(pageChangeListener)
                this.pageChangeListener = pageChangeListener
            }
            pagerAdapter = adapter
        }
    }

    private fun updatePageIndicator() {
        // A missing adapter counts as 0 pages; the indicator is attached only for 2 or more pages,
        // so a single page leaves it unbound.
        if (pagerAdapter?.pageCount() ?: 0 > 1) {
            pageIndicator?.let { pageIndicator ->
                pageIndicator.setViewPager(viewPager)
            }
        }
    }


    companion object {

        // Shows the view with a slide-and-fade-in; hides it without animation.
        @JvmStatic
        fun setVisibleAnimated(view: View?, visible: Boolean, horizontal: Boolean) {
            if (view != null) {
                val visibility = if (visible) View.VISIBLE else View.GONE
                // Does nothing when the view is already in the target state, so repeated calls
                // never replay the animation.
                if (view.visibility == visibility) {
                    return
                }
                if (visibility == View.VISIBLE) {
                    // The view starts 30 px before its resting place, on the X or Y axis depending
                    // on horizontal, and slides to 0 while its alpha goes from 0 to 1, both over
                    // 400 ms.
                    val translationAnimator = ObjectAnimator
                        .ofFloat(view, if (horizontal) View.TRANSLATION_X else View.TRANSLATION_Y, -30f, 0f)
                        .setDuration(400)
                    val alphaAnimator = ObjectAnimator
                        .ofFloat(view, View.ALPHA, 0f, 1f)
                        .setDuration(400)
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(translationAnimator, alphaAnimator)
                    // Made visible before the animator set starts, so the slide and fade can be
                    // seen.
                    view.visibility = View.VISIBLE
                    animatorSet.start()
                } else {
                    view.visibility = visibility
                }
            }
        }
    }
}
