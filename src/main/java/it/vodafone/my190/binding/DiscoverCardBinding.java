/*
 * Abstract data-binding base for a discover card layout: it exposes nine views as public final
 * fields, among them a web view, a Lottie animation, three image views, a card view and two
 * guidelines, and keeps two bindable variables for a subclass. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding and stores each view as
 * passed. Storing the variables and binding them to views is left to the subclass's
 * implementations of the two abstract setters.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.alerts.DiscoverCardElementViewModel;

public abstract class DiscoverCardBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final it.vodafone.my190.presentation.view.GestureWebView webView;

    public final androidx.appcompat.widget.AppCompatImageView iconView;

    public final androidx.appcompat.widget.AppCompatImageView cardIcon;

    public final androidx.appcompat.widget.AppCompatImageView badgeIcon;

    public final androidx.cardview.widget.CardView cardView;

    public final androidx.constraintlayout.widget.Guideline startGuideline;

    public final com.airbnb.lottie.LottieAnimationView lottieView;

    public final androidx.constraintlayout.widget.Guideline endGuideline;

    /**
     * Held for the subclass, which assigns both variables through the abstract setters below.
     */
    protected DiscoverCardElementViewModel viewModel;

    protected AppViewModel cardData;

    /**
     * Views are stored in parameter order; the three image views share a type, as do the two
     * guidelines, so swapped arguments would still compile and land in the wrong fields.
     */
    protected DiscoverCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , it.vodafone.my190.presentation.view.GestureWebView webView
            , androidx.appcompat.widget.AppCompatImageView iconView
            , androidx.appcompat.widget.AppCompatImageView cardIcon
            , androidx.appcompat.widget.AppCompatImageView badgeIcon
            , androidx.cardview.widget.CardView cardView
            , androidx.constraintlayout.widget.Guideline startGuideline
            , com.airbnb.lottie.LottieAnimationView lottieView
            , androidx.constraintlayout.widget.Guideline endGuideline
    ) {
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
