/*
 * Abstract binding for the overlay_header_view layout. It exposes the header, subheader and
 * caption texts, the start and end icons, a divider and two guidelines, and holds the
 * OverlayHeaderBindingModel that drives them. Subclasses implement setHeaderModel to store the
 * model and refresh the views. The inflate helpers inflate the layout through the data binding
 * library and cast the binding it returns to this type.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.overlay.header.OverlayHeaderBindingModel;

public abstract class OverlayHeaderViewBinding extends ViewDataBinding {

    public final AppCompatTextView headerText;
    public final AppCompatImageView startIcon;
    public final AppCompatImageView endIcon;
    public final View divider;
    public final Guideline startGuideline;
    public final AppCompatTextView subheaderText;
    public final Guideline endGuideline;
    public final AppCompatTextView captionText;
    /**
     * Protected so the implementing binding can read the model when it binds the header views.
     */
    protected OverlayHeaderBindingModel mHeaderModel;

    /**
     * The view references come from the implementing binding's mapped bindings array, and this
     * constructor just stores them.
     */
    protected OverlayHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView headerText
        , AppCompatImageView startIcon
        , AppCompatImageView endIcon
        , View divider
        , Guideline startGuideline
        , AppCompatTextView subheaderText
        , Guideline endGuideline
        , AppCompatTextView captionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.divider = divider;
        this.startGuideline = startGuideline;
        this.subheaderText = subheaderText;
        this.endGuideline = endGuideline;
        this.captionText = captionText;
    }

    public abstract void setHeaderModel(OverlayHeaderBindingModel headerModel);

    public static OverlayHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OverlayHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding created for
        // R.layout.overlay_header_view.
        return (OverlayHeaderViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.overlay_header_view, root, attachToRoot, bindingComponent);
    }
}
