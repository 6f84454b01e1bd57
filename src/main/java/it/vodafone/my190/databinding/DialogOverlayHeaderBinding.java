/*
 * Declares the view references and the two bindable variables of the dialog overlay header,
 * leaving their setters to a subclass. The constructor hands the root and observed-field count to
 * ViewDataBinding and stores the five views it receives, and the protected fields hold whatever
 * the subclass setters last stored.
 */
package it.vodafone.my190.databinding;

import android.view.View;

public abstract class DialogOverlayHeaderBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    public final androidx.appcompat.widget.AppCompatImageView actionIcon;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.appcompat.widget.AppCompatImageView headerImage;

    /**
     * dialogInterface is read at click time and viewModel during binding; both stay null until
     * set.
     */
    protected it.vodafone.my190.overlay.OverlayDialogInterface dialogInterface;
    protected it.vodafone.my190.overlay.viewmodels.OverlayViewModel viewModel;

    protected DialogOverlayHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView closeIcon, androidx.appcompat.widget.AppCompatImageView actionIcon, androidx.appcompat.widget.AppCompatTextView titleText, androidx.constraintlayout.widget.ConstraintLayout headerLayout, androidx.appcompat.widget.AppCompatImageView headerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.headerImage = headerImage;
    }

    /**
     * The overlay binding calls both setters in each pass where its matching variable changed or
     * everything was invalidated.
     */
    public abstract void setDialogInterface(it.vodafone.my190.overlay.OverlayDialogInterface dialogInterface);
    public abstract void setViewModel(it.vodafone.my190.overlay.viewmodels.OverlayViewModel viewModel);
}
