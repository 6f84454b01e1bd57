/*
 * Abstract binding for the overlay_carousel_item layout. It holds references to the card, its
 * containers, the icon, body text, tab strip, two buttons and the swiping view pager, plus the
 * bound BannerOverlayItemCarouselViewModel. The inflate helpers inflate the layout through the
 * data binding library and return the binding it builds, cast to this type. Subclasses must
 * implement setViewModel to store the model and refresh the views.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemCarouselViewModel;
import it.vodafone.my190.customview.SwipingCallbackViewPager;

public abstract class OverlayCarouselItemBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final LinearLayoutCompat cardContainer;
    public final AppCompatButton firstButton;
    public final AppCompatTextView bodyText;
    public final LinearLayoutCompat msisdnContainer;
    public final AppCompatImageView iconView;
    public final TabLayout tabLayout;
    public final AppCompatButton secondButton;
    public final SwipingCallbackViewPager viewPager;
    /**
     * Protected so the implementing binding can read it when it binds values and handles clicks.
     */
    protected BannerOverlayItemCarouselViewModel mViewModel;

    /**
     * The view references are supplied by the implementing binding from its mapped bindings array,
     * and this constructor only stores them.
     */
    protected OverlayCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView card
        , LinearLayoutCompat cardContainer
        , AppCompatButton firstButton
        , AppCompatTextView bodyText
        , LinearLayoutCompat msisdnContainer
        , AppCompatImageView iconView
        , TabLayout tabLayout
        , AppCompatButton secondButton
        , SwipingCallbackViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.cardContainer = cardContainer;
        this.firstButton = firstButton;
        this.bodyText = bodyText;
        this.msisdnContainer = msisdnContainer;
        this.iconView = iconView;
        this.tabLayout = tabLayout;
        this.secondButton = secondButton;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(BannerOverlayItemCarouselViewModel viewModel);

    public static OverlayCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OverlayCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding created for
        // R.layout.overlay_carousel_item.
        return (OverlayCarouselItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.overlay_carousel_item, root, attachToRoot, bindingComponent);
    }
}
