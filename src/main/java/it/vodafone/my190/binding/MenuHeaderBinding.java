/*
 * Abstract holder for a menu header layout. It keeps final references to the header's two images,
 * two containers and three text views, which the constructor receives once. It also declares
 * setters for five bound values: view model, presenter, state, primary plan and secondary plan. A
 * concrete subclass implements those setters to record each value and refresh the views from it.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;

import it.vodafone.my190.PlaceholderResolver;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.menu.MenuViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

/**
 * The view fields are final and public, so callers reach views directly without lookups; they
 * never change after construction.
 */
public abstract class MenuHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView arrowIcon;
    public final ConstraintLayout headerContainer;
    public final ConstraintLayout contentContainer;
    public final MyVodafoneTextView titleText;
    public final MyVodafoneTextView subtitleText;
    public final MyVodafoneTextView footerText;
    /**
     * Protected so rebinding code in a subclass can read them; they start as null until the
     * matching setter runs.
     */
    protected MenuViewModel viewModel;
    protected AnchorPresenter presenter;
    protected PlaceholderResolver state;
    protected MenuItem2 primaryPlan;
    protected MenuItem2 secondaryPlan;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, where it sizes the table of LiveData or
     * observables a subclass may register.
     */
    protected MenuHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                AppCompatImageView menuIcon, AppCompatImageView arrowIcon, ConstraintLayout headerContainer, ConstraintLayout contentContainer, MyVodafoneTextView titleText, MyVodafoneTextView subtitleText, MyVodafoneTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.menuIcon = menuIcon;
        this.arrowIcon = arrowIcon;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Implementations store the value and mark it for the next rebind, as the setters in
     * SimSelectorBinding2 do.
     */
    public abstract void setViewModel(MenuViewModel viewModel);

    public abstract void setPresenter(AnchorPresenter presenter);

    public abstract void setState(PlaceholderResolver state);

    public abstract void setPrimaryPlan(MenuItem2 primaryPlan);

    public abstract void setSecondaryPlan(MenuItem2 secondaryPlan);
}
