/*
 * Abstract binding for the no_bundle_view layout. It exposes the icon image, title and body text
 * views and holds a NoBundleBindingModel slot. The static inflate methods create it through
 * DataBindingUtil, and subclasses implement setModel to bind the model to the views.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.bindingmodels.NoBundleBindingModel;

public abstract class NoBundleViewBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setModel, which is the only way the model reaches the views.
     */
    protected NoBundleBindingModel mModel;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView bodyText;

    protected NoBundleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, TextView titleText
        , TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public static NoBundleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NoBundleViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on no_bundle_view producing a binding of this type.
        return (NoBundleViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.no_bundle_view, root, attachToRoot, bindingComponent);
    }

    public abstract void setModel(NoBundleBindingModel Model);
}
