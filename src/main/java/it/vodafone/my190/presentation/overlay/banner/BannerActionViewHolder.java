/*
 * Binds one action-banner row of the overlay list to its view model and wires two LiveData streams
 * to it. Banner data updates the row's title and whether the row has an action. Anchor click
 * events open the clicked link with a tracking parameter added. Both observers are tied to the
 * binding's lifecycle owner, so nothing is observed when the binding has none.
 */
package it.vodafone.my190.presentation.overlay.banner;

import androidx.lifecycle.Observer;
import android.content.Context;
import android.util.Pair;

import it.vodafone.my190.BindingViewHolder;
import it.vodafone.my190.binding.OverlayActionItemBinding;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.model.network.UrlUtils;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.overlay.BannerOverlayItemActionViewModel;

public class BannerActionViewHolder extends BindingViewHolder<OverlayActionItemBinding> {

    private BannerOverlayItemActionViewModel viewModel;

    BannerActionViewHolder(OverlayActionItemBinding binding) {
        super(binding);
    }

    /**
     * The view model is set on the binding before the lifecycle-owner check. With a null view
     * model or null binding the method returns at once; with no lifecycle owner it returns without
     * registering observers.
     */
    public void bind(BannerOverlayItemActionViewModel viewModel, Context context) {
        if (viewModel == null) {
            return;
        }
        this.viewModel = viewModel;

        OverlayActionItemBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        binding.setVariable(23, viewModel);

        if (null == binding.getLifecycleOwner()) {
            return;
        }

        viewModel.bannerData.observe(binding.getLifecycleOwner(), new Observer<BannerData.BannerAction>() {
            @Override
            public void onChanged(BannerData.BannerAction bannerAction) {
                if (null == bannerAction) {
                    return;
                }

                // The row counts as actionable only when the destination is non-null and
                // non-empty, so an empty string gives false.
                viewModel.hasAction.postValue(bannerAction.destination != null && !bannerAction.destination.isEmpty());
                viewModel.title.postValue(bannerAction.label);
            }
        });

        viewModel.anchorClickEvent.observe(binding.getLifecycleOwner(), new Observer<Pair<String, String>>() {
            @Override
            public void onChanged(Pair<String, String> uri) {
                if (uri != null) {
                    try {
                        // The pair's first value is added as the "icmp" parameter and its second
                        // value is the page URL.
                        DeepLinkUtils.openUrl(context, UrlUtils.addParamsToPageUrl("BannerOverlayAction", uri.second, new Pair<>("icmp", uri.first)));
                    } catch (Throwable t) {
                        // After logging, any failure while adding the parameter still opens the
                        // link, unchanged.
                        Logger2.error("BannerOverlayAction", "Adding param to *pageURL* anchor param FAILED; Message = " + t.getMessage());
                        DeepLinkUtils.openUrl(context, uri.second);
                    }
                }
            }
        });
    }
}
