package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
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
    protected OverlayActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int max, TextView label) {
        super(bindingComponent, root, max);
        this.label = label;
    }

    /**
     * Delegates to the four-argument overload with the component from androidx.databinding.DataBindingUtil.getDefaultComponent().
     */
    public static OverlayActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static OverlayActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // The result is cast to this type, so overlay_action_item must bind to a subclass, or the
        // cast throws ClassCastException.
        return (OverlayActionItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.overlay_action_item, root, attachToRoot, bindingComponent);
    }
}
