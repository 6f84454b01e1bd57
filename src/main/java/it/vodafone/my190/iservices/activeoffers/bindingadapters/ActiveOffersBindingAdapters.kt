/*
 * Data-binding adapters that push active-offer data from layout attributes into views; the
 * generated binding code calls each function with the target view and the current bound values.
 * The RecyclerView adapters share one pattern: they reuse the list's existing adapter, refresh its
 * items and call notifyDataSetChanged, or install a new adapter when none of the expected type is
 * present, and then turn off nested scrolling. Compose-hosting views receive their content from
 * the bound view model or string list. The smaller adapters set progress, icon visibility,
 * currency text and bottom margins, and several of them throw when handed null.
 */
package it.vodafone.my190.iservices.activeoffers.bindingadapters

import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorrania.foundation.ui.currencytextview.CurrencySymbolPosition
import com.lorrania.foundation.ui.currencytextview.CurrencyTextCustomView
import it.vodafone.my190.R
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.designsystem.components.bulletpoints.BulletPointsView
import it.vodafone.my190.iservices.activeoffers.adapters.CountersAdapter
import it.vodafone.my190.iservices.activeoffers.adapters.PlanDetailsEntryAdapter
import it.vodafone.my190.iservices.activeoffers.adapters.ProductCardAdapter
import it.vodafone.my190.iservices.activeoffers.ui.ActiveOffersTab
import it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel
import it.vodafone.my190.iservices.activeoffers.models.CounterItem
import it.vodafone.my190.iservices.activeoffers.models.DetailsEntry
import it.vodafone.my190.iservices.activeoffers.models.ProductCard
import it.vodafone.my190.iservices.activeoffers.models.UISection
import it.vodafone.my190.iservices.activeoffersdetails.adapters.ActiveOffersDetailsAdapter
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationRequestInterface
import it.vodafone.my190.utils.loadImage

@BindingAdapter("setMainActiveOffers", "setDeepLinkExecutor", requireAll = true)
fun addListMainActiveOfferView(
    listMainView: ComposeView,
    viewModel: ActiveOffersViewModel,
    deepLinkExecutor: DeepLinkExecutor
) {
    listMainView.apply {
        // Keeps the composition alive until the view tree's lifecycle owner is destroyed, so it
        // outlives detach and reattach, for example during scrolling.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ActiveOffersTab(viewModel.myPlanServices) {
                // Each anchor emitted by the tab is forwarded unchanged to the deep-link executor.
                deepLinkExecutor.executeAnchor(it)
            }
        }
    }
}

@BindingAdapter("items")
fun setServices(recyclerView: RecyclerView, services: List<UISection>?) {
    services?.let {
        // The safe cast means a missing adapter or one of another type leads to a new adapter
        // rather than a crash.
        val adapter = recyclerView.adapter as? ActiveOffersDetailsAdapter
        adapter?.apply {
            updateList(it)
            // Every row is rebound because no diff is computed.
            notifyDataSetChanged()
        } ?: run {
            recyclerView.adapter = ActiveOffersDetailsAdapter(it)
        }
        // Lets an enclosing scroll container handle scrolling instead of the list.
        recyclerView.isNestedScrollingEnabled = false
    }
}

/**
 * With requireAll false either attribute may be absent, and a missing deactivation handler arrives
 * as null.
 */
@BindingAdapter("items", "productDeactivationRequest", requireAll = false)
fun setServicesWithDeactivation(recyclerView: RecyclerView, services: List<UISection>?, productDeactivationRequest: ProductDeactivationRequestInterface?) {
    services?.let {
        val adapter = recyclerView.adapter as? ActiveOffersDetailsAdapter
        adapter?.apply {
            // The handler is assigned before the refresh so that rows rebound by the notify see
            // the current handler.
            deactivationRequest = productDeactivationRequest
            updateList(it)
            notifyDataSetChanged()
        } ?: run {
            val detailsAdapter = ActiveOffersDetailsAdapter(it)
            detailsAdapter.deactivationRequest = productDeactivationRequest
            recyclerView.adapter = detailsAdapter
        }
        recyclerView.isNestedScrollingEnabled = false
    }
}


@BindingAdapter("plan_details_entries")
fun setPlanDetailsEntries(recyclerView: RecyclerView, list: List<DetailsEntry>?) {
    list?.let {
        if (recyclerView.adapter == null) {
            recyclerView.adapter = PlanDetailsEntryAdapter(it)
        } else {
            (recyclerView.adapter as PlanDetailsEntryAdapter).apply {
                setItems(it)
                notifyDataSetChanged()
            }
        }
        recyclerView.isNestedScrollingEnabled = false
    } ?: run {
        // A null list is treated as a state error rather than ignored.
        throw IllegalStateException("DetailsEntry list shouldn't be null")
    }
}

@BindingAdapter("counter_items")
fun setCounters(recyclerView: RecyclerView, list: List<CounterItem>?) {
    list?.let {
        // An empty list hides the view and returns early, leaving any existing adapter and its old
        // items in place.
        if (it.isEmpty()) {
            recyclerView.visibility = View.GONE
            return
        }
        // Restores visibility in case an earlier empty list hid the view.
        recyclerView.visibility = View.VISIBLE
        if (recyclerView.adapter == null) {
            recyclerView.adapter = CountersAdapter(it)
        } else {
            (recyclerView.adapter as CountersAdapter).apply {
                setItems(it)
                notifyDataSetChanged()
            }
        }
        recyclerView.isNestedScrollingEnabled = false
    } ?: run {
        throw IllegalStateException("UsageItem list shouldn't be null")
    }
}

@BindingAdapter("items", "productDeactivationRequest", requireAll = false)
fun setProductCards(recyclerView: RecyclerView, productCards: List<ProductCard>?, productDeactivationRequest: ProductDeactivationRequestInterface?) {
    productCards?.let {
        val adapter = recyclerView.adapter as? ProductCardAdapter
        adapter?.apply {
            deactivationRequest = productDeactivationRequest
            setItems(it)
            notifyDataSetChanged()
        } ?: run {
            val productAdapter = ProductCardAdapter(it)
            productAdapter.deactivationRequest = productDeactivationRequest
            recyclerView.adapter = productAdapter
        }
        recyclerView.isNestedScrollingEnabled = false
    }
}

@BindingAdapter("percentage")
fun setProgress(progressBar: ProgressBar, percentage: Float?) {
    percentage?.let {
        // The fraction is truncated, not rounded, so 42.9 becomes 42.
        progressBar.progress = it.toInt()
    } ?: run {
        throw IllegalStateException("percentage value shouldn't be null")
    }
}

@BindingAdapter(value = ["iconUrl"], requireAll = true)
fun setIconUrl(imageView: ImageView, iconUrl: String) {
    // An empty URL hides the icon instead of attempting a load.
    if (iconUrl == "") {
        imageView.visibility = View.GONE
    } else {
        // Visibility is reset on each call because a recycled view may have been hidden by an
        // earlier empty URL.
        imageView.visibility = View.VISIBLE
        loadImage(imageView, iconUrl)
    }
}

@BindingAdapter("setCurrencyValue")
fun setCurrencyValue(currencyTextCustomView: CurrencyTextCustomView, value: Float?) {
    currencyTextCustomView.setCurrencySymbolPosition(CurrencySymbolPosition.SUFFIX)
    // A null value is shown as 0, with the symbol placed after the amount.
    currencyTextCustomView.updateAmount(value ?: 0F, "\u20ac")
}

@BindingAdapter(value = ["bulletPointsItems"], requireAll = true)
fun setBulletPoints(composeView: ComposeView, bulletPoints: List<String>?) {
    bulletPoints?.let {
        // Each non-null list replaces the previous composition, while null leaves the current
        // content unchanged.
        composeView.setContent {
            BulletPointsView(it, modifier = Modifier.padding(top = 6.dp))
        }
    }
}

@BindingAdapter("isLast")
fun setItemBottomMargin(constraintLayout: ConstraintLayout, isLast: Boolean) {
    // Throws if the parent layout does not supply margin-capable layout params.
    val layoutParam = constraintLayout.layoutParams as ViewGroup.MarginLayoutParams
    // The last item gets the dimen_6dp margin, and every other item gets the usage bottom margin.
    val margin = if (isLast) constraintLayout.context.resources.getDimension(R.dimen.dimen_6dp)
        .toInt()
    else constraintLayout.context.resources.getDimension(com.lorrania.mva10.framework.R.dimen.my_plan_item_usage_margin_bottom)
        .toInt()
    layoutParam.bottomMargin = margin
    // Reassigning the params requests a new layout so the changed margin takes effect.
    constraintLayout.layoutParams = layoutParam
}
