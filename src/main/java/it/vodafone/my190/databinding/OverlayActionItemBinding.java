/*
 * Gives access to the single TextView of the overlay_action_item layout and holds a
 * BannerOverlayItemActionViewModel for the binding subclass to bind. The static inflate methods
 * create the binding from that layout. setViewModel is left for the subclass to supply.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemActionViewModel;

public abstract class OverlayActionItemBinding extends ViewDataBinding {

    protected BannerOverlayItemActionViewModel mViewModel;
    public final TextView textView;

    protected OverlayActionItemBinding(Object bindingComponent, View view0, int localFieldCount
              , TextView textView) {
        super(bindingComponent, view0, localFieldCount);
              this.textView = textView;
          }

    public static OverlayActionItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default binding
        // component.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static OverlayActionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the fixed overlay_action_item layout, attaches it to root only when
    // attachToRoot is true, and the result is cast to this type.
    return (OverlayActionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.overlay_action_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(BannerOverlayItemActionViewModel viewModel);
}
