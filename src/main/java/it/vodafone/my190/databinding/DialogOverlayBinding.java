/*
 * Declares the views of the dialog_overlay layout (a close button, a logo image and a
 * FragmentContainerView for content) plus the binding of its header layout, on top of
 * ViewDataBinding. The static inflate overloads return the concrete binding for that layout. The
 * overlay's view model and dialog interface are then supplied through the two abstract setters.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import it.vodafone.my190.R;
import it.vodafone.my190.overlay.OverlayDialogInterface;
import it.vodafone.my190.overlay.viewmodels.OverlayViewModel;

public abstract class DialogOverlayBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    public final FragmentContainerView contentContainer;
    protected OverlayDialogInterface overlayDialogInterface;
    protected OverlayViewModel overlayViewModel;
    /**
     * A nested binding rather than a view, so the header's own views and variables are reached
     * through it.
     */
    public final DialogOverlayHeaderBinding headerBinding;
    public final AppCompatImageView logoImage;

    protected DialogOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView closeButton, FragmentContainerView contentContainer,
            DialogOverlayHeaderBinding headerBinding, AppCompatImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.headerBinding = headerBinding;
        this.logoImage = logoImage;
    }

    public static DialogOverlayBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogOverlayBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        return (DialogOverlayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_overlay, root, attachToRoot, bindingComponent);
    }

    /**
     * No getters are declared for either variable, so only subclasses read the protected fields.
     */
    public abstract void setOverlayDialogInterface(OverlayDialogInterface overlayDialogInterface);

    public abstract void setOverlayViewModel(OverlayViewModel overlayViewModel);
}
