/*
 * Custom view showing a counters block: a pager of chart pages with an indicator, a title that
 * opens a deep link, and a label that toggles expansion. The layout is inflated in init. Each bind
 * call stores the binding model and then rebuilds the pager and click listeners against it. A
 * title click runs the model's empty-state anchor when there is one, else a fixed counters-detail
 * URI. A label click notifies the expand listener before toggling the model.
 */
package it.vodafone.my190.counters.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.counters.CountersAdapter
import it.vodafone.my190.counters.CountersPageChangeCallback
import it.vodafone.my190.counters.bindingmodels.CountersBindingModel
import it.vodafone.my190.databinding.CountersViewBinding
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri
import javax.inject.Inject

@AndroidEntryPoint
class CountersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_CountersView<CountersViewBinding, CountersBindingModel>(context, attrs) {

    init {
        binding = CountersViewBinding.inflate(LayoutInflater.from(context), this, true)
    }


    @Inject
    lateinit var deepLinkExecutor: DeepLinkExecutor


    /**
     * Defaults to a no-op so that expand clicks work before setOnExpandListener is called.
     */
    private var expandingListener: () -> Unit = {}

    /**
     * Kept so the previous callback can be unregistered when bind runs again.
     */
    private var pageChangeCallback: CountersPageChangeCallback? = null

    private fun onExpandClick(
        countersUsageBinding: CountersViewBinding,
        view: CountersView,
        it: View
    ) {
        // With no binding model the click does nothing, and the expand listener is not called
        // either.
        val model = countersUsageBinding.getBindingModel() ?: return

        view.expandingListener.invoke()
        model.toggleExpanded()
    }

    private fun onDetailClick(
        countersUsageBinding: CountersViewBinding,
        view: CountersView,
        me: View
    ) {
        val model = countersUsageBinding.getBindingModel()

        // A null, missing or blank description falls back to the detail URI below.
        val deepLink = model?.emptyStateDescription?.get()?.takeIf { it.isNotBlank() }
        val executed = if (deepLink == null) false else {
            view.deepLinkExecutor.executeAnchor(deepLink)
            true
        }
        if (!executed) {
            val url = "HOME_Component1"
            val uri = buildUri(
                AnchorURIManager.NativeId.COUNTERS_DETAIL,
                mapOf("icmp" to url, "overlayType" to "forced")
            )
            view.deepLinkExecutor.execute(uri)
        }
    }

    private fun setUpClick(binding: CountersViewBinding) {
        binding.titleText.setOnClickListener { onDetailClick(binding, this, it) }
        binding.labelText.setOnClickListener { onExpandClick(binding, this, it) }
    }

    private fun setUpPager(binding: CountersViewBinding) {
        // The title callback sets chart title visibility on the model, treating a null value as
        // true.
        val pageChangeCallback = CountersPageChangeCallback(
            context,
            null,
            null,
            binding.pageIndicator,
            binding.pager,
            { title ->
                binding.getBindingModel()?.chartTitleVisible?.set(title ?: true)
            },
            binding.getBindingModel()?.tealiumTracker
        )
        binding.setPageChangeCallback(pageChangeCallback)
        // Unregistering the old callback first stops repeated bind calls from stacking callbacks
        // on the same pager.
        this.pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        this.pageChangeCallback = pageChangeCallback
        binding.pager.offscreenPageLimit = 1

        // A fresh adapter with no pages. The pages arrive later through bindPagerAdapter, which
        // casts the pager's adapter to CountersAdapter.
        binding.pager.adapter = CountersAdapter(null)
        binding.pager.children.firstOrNull { it is RecyclerView }?.let {
            (it as RecyclerView).isNestedScrollingEnabled = false
        }


        binding.pageIndicator.setViewPager(binding.pager, 0)
    }

    override fun bind(bindingModel: CountersBindingModel) {
        if (!hasBinding) return

        binding.setBindingModel(bindingModel)
        setUpPager(binding)
        setUpClick(binding)
    }

    fun setOnExpandListener(listener: () -> Unit) {
        expandingListener = listener
    }
}
