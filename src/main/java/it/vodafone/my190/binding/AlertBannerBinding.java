/*
 * Declares an abstract data binding over a layout with four nested item bindings, an image view
 * and a root constraint layout, plus three variables typed AnchorPresenter, AppViewModel and
 * MainPresenter. A concrete subclass passes the views in through the constructor and implements
 * the three setters. Those setters write the protected variable fields.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.main.MainPresenter;

public abstract class AlertBannerBinding extends ViewDataBinding {

    // views
    public final BottomNavigationViewItemBinding firstNavigationItem;
    public final BottomNavigationViewItemBinding secondNavigationItem;
    public final AppCompatImageView iconView;
    public final ConstraintLayout rootLayout;
    public final BottomNavigationViewItemBinding thirdNavigationItem;
    public final BottomNavigationViewItemBinding fourthNavigationItem;
    // variables
    protected AnchorPresenter viewModel;
    protected AppViewModel listener;
    protected MainPresenter mainPresenter;

    /**
     * _localFieldCount goes to the base binding as the number of observable slots the subclass
     * tracks. The views arrive already resolved and are kept in public final fields, so they are
     * fixed for the life of the binding.
     */
    protected AlertBannerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationViewItemBinding firstNavigationItem
        , BottomNavigationViewItemBinding secondNavigationItem
        , AppCompatImageView iconView
        , ConstraintLayout rootLayout
        , BottomNavigationViewItemBinding thirdNavigationItem
        , BottomNavigationViewItemBinding fourthNavigationItem
        ) {
        // The nested BottomNavigationViewItemBinding instances go through setContainedBinding() straight after
        // assignment, while the plain views iconView and rootLayout do not. Keep that pairing when
        // adding items.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNavigationItem = firstNavigationItem;
        setContainedBinding(this.firstNavigationItem);
        this.secondNavigationItem = secondNavigationItem;
        setContainedBinding(this.secondNavigationItem);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.thirdNavigationItem = thirdNavigationItem;
        setContainedBinding(this.thirdNavigationItem);
        this.fourthNavigationItem = fourthNavigationItem;
        setContainedBinding(this.fourthNavigationItem);
    }
    /**
     * The parameter type decides what may be passed, not the field name: viewModel takes an
     * AnchorPresenter and listener takes an AppViewModel.
     */
    public abstract void setViewModel(AnchorPresenter viewModel);
    public abstract void setListener(AppViewModel listener);
    public abstract void setMainPresenter(MainPresenter mainPresenter);
}
