package it.vodafone.my190.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.overlay.BannerOverlayItemActionViewModel;

/**
 * Abstract base that holds the label view. BannerOverlayItemActionBinding fills it from its
 * bindings array.
 */
public abstract class OverlayActionItemBinding
        extends ViewDataBinding {

    /**
     * Text of the element.
     */
    public final TextView label;

    /**
     * View model of the bound action.
     */
    protected BannerOverlayItemActionViewModel viewModel;

    /**
     * Constructor with explicit arguments invoked by ViewDataBinding.
     *
     * @param bindingComponent  the binding component.
     * @param root              the container view.
     * @param max               the number of observed fields.
     * @param label             the label.
     */
    protected OverlayActionItemBinding(android.databinding.e bindingComponent, View root, int max, TextView label) {
        super(bindingComponent, root, max);
        this.label = label;
    }

    /**
     * Delegates to the four-argument overload with the component from android.databinding.f.a().
     */
    public static OverlayActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.f.a());
    }

    public static OverlayActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.e bindingComponent) {
        // The result is cast to this type, so overlay_action_item must bind to a subclass, or the
        // cast throws ClassCastException.
        return (OverlayActionItemBinding) android.databinding.f.a(inflater, R.layout.overlay_action_item, root, attachToRoot, bindingComponent);
    }
}
