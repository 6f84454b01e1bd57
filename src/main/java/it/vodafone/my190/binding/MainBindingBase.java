/*
 * Declares the main header's view references and its two variables for MainBinding2. MainBinding2
 * passes in the mapped views and reads viewModel and presenter while rebinding and handling
 * clicks. The abstract setters let callers supply the view model and presenter through this type
 * without depending on the concrete binding class.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.main.MainPresenter;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class MainBindingBase extends ViewDataBinding {
  // views
  public final android.widget.ImageView logo;
  public final android.widget.ImageView menuIcon;
  /**
   * headerContainer, toolbar and toolbarBackground come from id-only slots and have no expressions
   * bound in MainBinding2.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout headerContainer;
  /**
   * A plain TextView that receives the view model's title text.
   */
  public final android.widget.TextView title;
  public final android.widget.ImageView simIcon;
  public final androidx.constraintlayout.widget.ConstraintLayout accountContainer;
  public final it.vodafone.my190.presentation.view.MyVodafoneTextView subtitle;
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final android.widget.ImageView toolbarBackground;
  public final it.vodafone.my190.presentation.view.MyVodafoneTextView simNumber;
  public final it.vodafone.my190.presentation.view.MyVodafoneTextView simName;
  // variables
  protected it.vodafone.my190.events.AppViewModel viewModel;
  protected it.vodafone.my190.presentation.main.MainPresenter presenter;

  protected MainBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView logo, ImageView menuIcon, ConstraintLayout headerContainer, TextView title, ImageView simIcon, ConstraintLayout accountContainer, MyVodafoneTextView subtitle, Toolbar toolbar, ImageView toolbarBackground, MyVodafoneTextView simNumber, MyVodafoneTextView simName) {
    // localFieldCount sizes the base class's observer slots; MainBinding2 passes 11, one per
    // observed LiveData.
    super(bindingComponent, root, localFieldCount);
    this.logo = logo;
    this.menuIcon = menuIcon;
    this.headerContainer = headerContainer;
    this.title = title;
    this.simIcon = simIcon;
    this.accountContainer = accountContainer;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.toolbarBackground = toolbarBackground;
    this.simNumber = simNumber;
    this.simName = simName;
  }

  /**
   * MainBinding2 stores the value, ORs bit 0x800 into its dirty flags and requests a rebind.
   */
  public abstract void setViewModel(AppViewModel viewModel);

  /**
   * MainBinding2 stores the value, ORs bit 0x1000 into its dirty flags and requests a rebind.
   */
  public abstract void setPresenter(MainPresenter presenter);

}
