/*
 * Abstract data-binding base for the overlay footer: it exposes five views as public final fields
 * and holds a presenter and a show flag whose setters a subclass implements. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding and stores each
 * view as passed.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.presentation.dialog.OverlayDialogPresenter;

public abstract class OverlayFooterBaseBinding extends ViewDataBinding {

    public final android.widget.FrameLayout container;

    public final com.airbnb.lottie.LottieAnimationView lottieProgress;

    public final androidx.constraintlayout.widget.Group contentGroup;

    public final androidx.appcompat.widget.AppCompatImageView closeButton;

    public final android.widget.FrameLayout footerContainer;

    protected OverlayDialogPresenter footerModel;

    /**
     * Boxed, so it can be null; OverlayFooterBinding unboxes a null flag as false.
     */
    protected Boolean showFooter;

    protected OverlayFooterBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout container
            , com.airbnb.lottie.LottieAnimationView lottieProgress
            , androidx.constraintlayout.widget.Group contentGroup
            , androidx.appcompat.widget.AppCompatImageView closeButton
            , android.widget.FrameLayout footerContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.lottieProgress = lottieProgress;
        this.contentGroup = contentGroup;
        this.closeButton = closeButton;
        this.footerContainer = footerContainer;
    }

    public abstract void setFooterModel(OverlayDialogPresenter FooterModel);

    public abstract void setShowFooter(Boolean ShowFooter);

}
