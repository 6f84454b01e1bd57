/*
 * Abstract base for the selector binding. It holds the six views passed by the subclass
 * constructor, assigned in parameter order, plus two layout variables whose setters the subclass
 * implements. A third variable, selectorItems, is kept here with a plain getter and setter.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class SimSelectorBinding extends ViewDataBinding {

    public final RecyclerView selectorRecycler;
    public final ConstraintLayout selectorBody;
    public final AppCompatImageView selectorIcon;
    public final ConstraintLayout menuSelectorBody;
    /**
     * Stored by the subclass's setAppViewModel; no expression in the subclass reads it.
     */
    protected AppViewModel mAppViewModel;
    protected SimSelectorViewModel viewModel;
    public final MyVodafoneTextView subtitleText;
    public final MyVodafoneTextView titleText;

    protected SimSelectorBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , RecyclerView selectorRecycler
            , ConstraintLayout selectorBody
            , AppCompatImageView selectorIcon
            , ConstraintLayout menuSelectorBody
            , MyVodafoneTextView subtitleText
            , MyVodafoneTextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.selectorRecycler = selectorRecycler;
        this.selectorBody = selectorBody;
        this.selectorIcon = selectorIcon;
        this.menuSelectorBody = menuSelectorBody;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setAppViewModel(AppViewModel appViewModel);

    public abstract void setViewModel(SimSelectorViewModel viewModel);

    /**
     * Layout variable that no expression reads: the binding only holds it for the screen.
     */
    protected AppViewModel mSelectorItems;

    /**
     * Stores the reference only: no dirty bit or rebind follows, so this call does not refresh any
     * view.
     */
    public void setSelectorItems(AppViewModel selectorItems) {
        this.mSelectorItems = selectorItems;
    }

    public AppViewModel getSelectorItems() {
        return mSelectorItems;
    }
}
