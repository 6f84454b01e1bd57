/*
 * Abstract binding for an expandable overlay item: it exposes the barrier, two dividers, the
 * accordion toggle text and three text views from the overlay_item layout, stores the bound
 * BannerOverlayItemViewModel for its subclass, and provides static inflate helpers.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Barrier;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.vodafone.my190.presentation.overlay.BannerOverlayItemViewModel;

public abstract class OverlayItemBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final View divider;
    public final View divider2;
    public final TextView accordionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;

    /**
     * Read by the subclass on each rebind and by its click callback; it stays null until a view
     * model is set.
     */
    protected BannerOverlayItemViewModel viewModel;

    protected OverlayItemBinding(final DataBindingComponent _bindingComponent, final View _root, final int _localFieldCount, final Barrier barrier, final View divider, final View divider2, final TextView accordionButton, final TextView titleText, final TextView subtitleText, final TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.divider = divider;
        this.divider2 = divider2;
        this.accordionButton = accordionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    public static OverlayItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Delegates using the default binding component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OverlayItemBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for overlay_item and the cast narrows
        // it to this type; the view joins root only when attachToRoot is true.
        return (OverlayItemBinding) DataBindingUtil
                .inflate(inflater, it.vodafone.my190.R.layout.overlay_item, root, attachToRoot, bindingComponent);
    }

}
