/*
 * Abstract data-binding base that keeps the dialog's container frame and an OverlayPresenter
 * reference for subclasses, forwarding the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.presentation.dialog.OverlayPresenter;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public final android.widget.FrameLayout container;

    protected OverlayPresenter dialogActions;

    protected DialogBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
