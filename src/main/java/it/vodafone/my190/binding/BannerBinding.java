package it.vodafone.my190.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.alerts.BaseBannerViewModel;

/**
 * Base for banner bindings. It holds the view references and the presenter and view model that
 * subclasses bind.
 */
public abstract class BannerBinding extends android.databinding.ViewDataBinding {

    /**
     * View references are final: they are fixed when the binding is constructed.
     */
    public final android.support.constraint.ConstraintLayout rootLayout;

    public final android.webkit.WebView webView;

    public final android.support.v7.widget.AppCompatImageView closeButton;

    public final android.support.v7.widget.AppCompatImageView backgroundImage;

    public final android.support.v7.widget.AppCompatImageView arrowImage;

    public final android.support.constraint.Guideline leftGuideline;

    public final com.airbnb.lottie.LottieAnimationView animationView;

    public final android.support.constraint.Guideline rightGuideline;

    /**
     * Set through the abstract setters, which are expected to mark the binding dirty.
     */
    protected AppViewModel presenter;

    protected BaseBannerViewModel viewModel;

    protected BannerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.constraint.ConstraintLayout rootLayout, android.webkit.WebView webView, android.support.v7.widget.AppCompatImageView closeButton, android.support.v7.widget.AppCompatImageView backgroundImage, android.support.v7.widget.AppCompatImageView arrowImage, android.support.constraint.Guideline leftGuideline, com.airbnb.lottie.LottieAnimationView animationView, android.support.constraint.Guideline rightGuideline) {
        // localFieldCount sets how many observable slots the binding tracks. Subclasses must pass
        // the number of LiveData they register.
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

    public abstract void setPresenter(AppViewModel presenter);

    public abstract void setViewModel(BaseBannerViewModel viewModel);
}
