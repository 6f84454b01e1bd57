/*
 * Declares an abstract data-binding type for a banner layout, holding final references to its
 * root, web view, close, background and arrow images, two guidelines and a Lottie animation view,
 * plus presenter and viewModel variables that subclasses assign.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.alerts.BaseBannerViewModel;

public abstract class BannerBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.webkit.WebView webView;

    public final androidx.appcompat.widget.AppCompatImageView closeButton;

    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;

    public final androidx.appcompat.widget.AppCompatImageView arrowImage;

    public final androidx.constraintlayout.widget.Guideline leftGuideline;

    public final com.airbnb.lottie.LottieAnimationView animationView;

    public final androidx.constraintlayout.widget.Guideline rightGuideline;

    protected AppViewModel presenter;

    protected BaseBannerViewModel viewModel;

    /**
     * localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields with
     * it; the view references are stored as given, with no null checks.
     */
    protected BannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.webkit.WebView webView, androidx.appcompat.widget.AppCompatImageView closeButton, androidx.appcompat.widget.AppCompatImageView backgroundImage, androidx.appcompat.widget.AppCompatImageView arrowImage, androidx.constraintlayout.widget.Guideline leftGuideline, com.airbnb.lottie.LottieAnimationView animationView, androidx.constraintlayout.widget.Guideline rightGuideline) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;

        this.webView = webView;

        this.closeButton = closeButton;

        this.backgroundImage = backgroundImage;

        this.arrowImage = arrowImage;

        this.leftGuideline = leftGuideline;

        this.animationView = animationView;

        this.rightGuideline = rightGuideline;
    }

    /**
     * Abstract, so each concrete binding decides how storing a new presenter or view model marks
     * its bindings dirty and requests a rebind.
     */
    public abstract void setPresenter(AppViewModel presenter);

    public abstract void setViewModel(BaseBannerViewModel viewModel);
}
