/*
 * Declares the binding surface for the accounts-and-preferences screen: seven
 * MenuSubtitledRowBinding rows and their ConstraintLayout, plus a click handler and a view model
 * set through abstract setters. The static factories inflate
 * R.layout.fragment_accounts_and_preferences through ViewDataBinding.inflateInternal and cast the
 * result, so the concrete binding type comes from the data binding library's lookup for that
 * layout.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.accountsandpreferences.AccountsAndPreferencesViewModel;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;

public abstract class FragmentAccountsAndPreferencesBinding extends ViewDataBinding {
  /**
   * The row fields are final and assigned once in the constructor. Their declaration order is not
   * the order of the binding slots they come from.
   */
  public final MenuSubtitledRowBinding menuRowOne;

  public final MenuSubtitledRowBinding menuRowTwo;

  public final MenuSubtitledRowBinding menuRowThree;

  public final MenuSubtitledRowBinding menuRowFour;

  public final MenuSubtitledRowBinding menuRowFive;

  public final MenuSubtitledRowBinding menuRowSix;

  public final ConstraintLayout contentLayout;

  public final MenuSubtitledRowBinding menuRowSeven;

  /**
   * Held for subclasses, which implement the setters below and read these values when binding.
   */
  protected AnchorClickHandler clickHandler;

  protected AccountsAndPreferencesViewModel viewModel;

  protected FragmentAccountsAndPreferencesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MenuSubtitledRowBinding menuRowOne, MenuSubtitledRowBinding menuRowTwo,
      MenuSubtitledRowBinding menuRowThree, MenuSubtitledRowBinding menuRowFour,
      MenuSubtitledRowBinding menuRowFive, MenuSubtitledRowBinding menuRowSix,
      ConstraintLayout contentLayout, MenuSubtitledRowBinding menuRowSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRowOne = menuRowOne;
    this.menuRowTwo = menuRowTwo;
    this.menuRowThree = menuRowThree;
    this.menuRowFour = menuRowFour;
    this.menuRowFive = menuRowFive;
    this.menuRowSix = menuRowSix;
    this.contentLayout = contentLayout;
    this.menuRowSeven = menuRowSeven;
  }

  public abstract void setClickHandler(AnchorClickHandler clickHandler);

  public abstract void setViewModel(AccountsAndPreferencesViewModel viewModel);

  public static FragmentAccountsAndPreferencesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; call inflateWithComponent to supply a
    // different one.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAccountsAndPreferencesBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // When attachToRoot is false, root is used for layout parameters and the inflated view is not
    // added to it.
    return (FragmentAccountsAndPreferencesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_accounts_and_preferences, root, attachToRoot, bindingComponent);
  }
}
