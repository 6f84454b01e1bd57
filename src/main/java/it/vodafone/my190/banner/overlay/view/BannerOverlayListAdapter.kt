/*
 * Adapter for an overlay list that mixes overlay items and banner actions. It picks a view type
 * per item, inflates the matching binding and holder, and on every bind wraps the item in a
 * freshly built view model. Overlay items with a non-empty image list become carousels (type 4),
 * other overlay items become expandable cards (type 3), and actions use type 5. Anything else is
 * left to the base adapter. The adapter's lifecycle owner is set on each inflated binding so that
 * the LiveData in the view models drives the layouts.
 */
package it.vodafone.my190.banner.overlay.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.CustomViewHolder
import it.vodafone.my190.R
import it.vodafone.my190.banner.data.BannerData
import it.vodafone.my190.banner.domain.GetOverlayUseCase
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlay
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemActionViewModel
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemCarouselViewModel
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemViewModel
import it.vodafone.my190.databinding.OverlayActionItemBinding
import it.vodafone.my190.databinding.OverlayCarouselItemBinding
import it.vodafone.my190.databinding.OverlayItemBinding
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.tealium.TealiumTracker

class BannerOverlayListAdapter(
    private val productName: String?,
    private val userUseCase: UserUseCase,
    objects: List<Any>?,
    lifecycleOwner: LifecycleOwner?,
    private val onActionItemClickedCallback: () -> Unit,
    private val tealiumTracker: TealiumTracker,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val getOverlayUseCase: GetOverlayUseCase,
) : BindAdapterGeneral<Any>(
    objects,
    R.layout.overlay_item,
    60,
    lifecycleOwner,
    LinkedHashMap<Int, Any>(),
    R.layout.transparent_recycler_footer,
) {
    companion object {}

    /**
     * Example: an overlay item with two images gives 4, one whose images are null or empty gives
     * 3, and an action gives 5; these numbers must match the branches in onBindViewHolder and
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is BannerOverlay.BannerOverlayItem -> {
                item.images?.takeUnless { it.isEmpty() }?.let { 4 } ?: run { 3 }
            }

            is BannerData.Action -> {
                5
            }

            else -> {
                // Any other item uses the base adapter's view type, and so its holder and binding
                // too.
                super.getItemViewType(position)
            }
        }
    }

    /**
     * A new view model is built on every bind, so a card's expanded flag and a carousel's index
     * start over each time the item is rebound, for instance after scrolling back to it.
     */
    override fun onBindViewHolder(customViewHolder: CustomViewHolder<*>, position: Int) {
        // The casts below hold because the type is recomputed from the same item, and
        // onCreateViewHolder built the holder class for that type.
        when (getItemViewType(position)) {
            3 -> {
                (customViewHolder as BannerOverlayItemViewHolder).bind(
                    BannerOverlayItemViewModel(
                        productName = productName,
                        userUseCase = userUseCase,
                        tealiumTracker = tealiumTracker,
                        item = getItem(position) as BannerOverlay.BannerOverlayItem?,
                        overlayUseCase = getOverlayUseCase,
                    ),
                )
            }

            4 -> {
                (customViewHolder as BannerOverlayCarouselViewHolder).bind(
                    BannerOverlayItemCarouselViewModel(
                        productName = productName,
                        userUseCase = userUseCase,
                        tealiumTracker = tealiumTracker,
                        item = getItem(position) as BannerOverlay.BannerOverlayItem?,
                    ),
                )
            }

            5 -> {
                (customViewHolder as BannerOverlayActionViewHolder).bind(
                    BannerOverlayItemActionViewModel(
                        productName = productName,
                        action = getItem(position) as BannerData.Action?,
                        tealiumTracker = tealiumTracker,
                    ),
                )
            }

            else -> {
                super.onBindViewHolder(customViewHolder, position)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CustomViewHolder<*> {
        return when (viewType) {
            3 -> {
                OverlayItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false,
                ).apply {
                    // Without a lifecycle owner the binding does not follow LiveData changes and
                    // the card holder skips observing expanded, so this assignment is what makes
                    // expanding work and animate.
                    lifecycleOwner = this@BannerOverlayListAdapter.lifecycleOwner
                }.let { BannerOverlayItemViewHolder(it) }
            }

            4 -> {
                OverlayCarouselItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false,
                ).apply {
                    lifecycleOwner = this@BannerOverlayListAdapter.lifecycleOwner
                }.let { BannerOverlayCarouselViewHolder(it) }
            }

            5 -> {
                OverlayActionItemBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false,
                ).apply {
                    lifecycleOwner = this@BannerOverlayListAdapter.lifecycleOwner
                }.let {
                    // Only action rows get the deep-link executor and the callback the adapter was
                    // given for action clicks.
                    BannerOverlayActionViewHolder(
                        it,
                        deepLinkExecutor,
                        onActionItemClickedCallback,
                    )
                }
            }

            else -> {
                // Types 3 to 5 are handled above; every other type is created by the base adapter.
                super.onCreateViewHolder(viewGroup, viewType)
            }
        }
    }
}
