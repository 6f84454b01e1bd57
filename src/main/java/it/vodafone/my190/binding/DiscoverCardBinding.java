package it.vodafone.my190.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.alerts.DiscoverCardElementViewModel;

/**
 * Abstract card binding. It exposes the card's views as public finals and leaves binding of
 * viewModel and cardData to the subclass setters.
 */
public abstract class DiscoverCardBinding extends ViewDataBinding {

    public final android.support.constraint.ConstraintLayout rootLayout;

    public final it.vodafone.my190.presentation.view.GestureWebView webView;

    public final android.support.v7.widget.AppCompatImageView iconView;

    public final android.support.v7.widget.AppCompatImageView cardIcon;

    public final android.support.v7.widget.AppCompatImageView badgeIcon;

    public final android.support.v7.widget.CardView cardView;

    public final android.support.constraint.Guideline startGuideline;

    public final com.airbnb.lottie.LottieAnimationView lottieView;

    public final android.support.constraint.Guideline endGuideline;

    protected DiscoverCardElementViewModel viewModel;

    protected AppViewModel cardData;

    protected DiscoverCardBinding(android.databinding.e bindingComponent, View root, int localFieldCount
            , android.support.constraint.ConstraintLayout rootLayout
            , it.vodafone.my190.presentation.view.GestureWebView webView
            , android.support.v7.widget.AppCompatImageView iconView
            , android.support.v7.widget.AppCompatImageView cardIcon
            , android.support.v7.widget.AppCompatImageView badgeIcon
            , android.support.v7.widget.CardView cardView
            , android.support.constraint.Guideline startGuideline
            , com.airbnb.lottie.LottieAnimationView lottieView
            , android.support.constraint.Guideline endGuideline
    ) {
        // localFieldCount is passed through unchanged. The constructor only stores the view
        // references and binds no data.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.iconView = iconView;
        this.cardIcon = cardIcon;
        this.badgeIcon = badgeIcon;
        this.cardView = cardView;
        this.startGuideline = startGuideline;
        this.lottieView = lottieView;
        this.endGuideline = endGuideline;
    }

    public abstract void setViewModel(DiscoverCardElementViewModel ViewModel);

    public abstract void setCardData(AppViewModel CardData);

}
