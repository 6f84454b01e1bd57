/*
 * Base binding for a layout with two card containers, holding the two linear layouts and the
 * bottom cards view model. A concrete subclass passes the views in through the constructor and
 * implements setViewModel.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import it.vodafone.my190.presentation.bottom_cards.BottomCardsViewModel;

public abstract class BottomCardsBinding extends ViewDataBinding {
  public final LinearLayout firstCardsContainer;

  public final LinearLayout secondCardsContainer;

  protected BottomCardsViewModel viewModel;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * with it.
   */
  protected BottomCardsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstCardsContainer,
      LinearLayout secondCardsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCardsContainer = firstCardsContainer;
    this.secondCardsContainer = secondCardsContainer;
  }

  public abstract void setViewModel(BottomCardsViewModel viewModel);
}
