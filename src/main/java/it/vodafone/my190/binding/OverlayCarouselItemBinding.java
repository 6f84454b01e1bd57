/*
 * Abstract binding for a carousel overlay card: it exposes the card, the two buttons, the tab
 * strip and the swiping view pager from the layout, keeps the bound carousel view model for its
 * subclass, and offers static inflate helpers that build the binding from the
 * overlay_carousel_item layout.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import it.vodafone.my190.presentation.middlecards.customview.SwipingCallbackViewPager;
import it.vodafone.my190.presentation.overlay.BannerOverlayItemCarouselViewModel;

public abstract class OverlayCarouselItemBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final Button button;
    public final TabLayout tabLayout;
    public final Button secondButton;
    public final SwipingCallbackViewPager viewPager;

    /**
     * Assigned through the subclass setter and read by the subclass on each rebind.
     */
    protected BannerOverlayItemCarouselViewModel viewModel;

    protected OverlayCarouselItemBinding(final DataBindingComponent _bindingComponent, final View _root, final int _localFieldCount, final MaterialCardView card, final Button button, final TabLayout tabLayout, final Button secondButton, final SwipingCallbackViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.button = button;
        this.tabLayout = tabLayout;
        this.secondButton = secondButton;
        this.viewPager = viewPager;
    }

    public static OverlayCarouselItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the default DataBindingComponent registered on DataBindingUtil, which is null when
        // none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OverlayCarouselItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding class registered for this layout, so the cast holds;
        // with attachToRoot false the caller adds the view to a parent itself.
        return (OverlayCarouselItemBinding) DataBindingUtil
                .inflate(inflater, it.vodafone.my190.R.layout.overlay_carousel_item, root, attachToRoot, bindingComponent);
    }

}
