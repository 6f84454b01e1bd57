/*
 * Holds the card's three view references and its two binding variables. CardBinding fills the
 * views from the mapped layout and reads item and presenter when it rebinds or handles a click.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;

import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class CardBindingBase extends ViewDataBinding {
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  public final androidx.appcompat.widget.AppCompatImageView icon;
  public final it.vodafone.my190.presentation.view.MyVodafoneTextView title;
  // variables
  protected MenuItem2 item;
  protected AnchorPresenter presenter;

  protected CardBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout container, AppCompatImageView icon, MyVodafoneTextView title) {
    // localFieldCount sizes the base class's observer slots; CardBinding passes 0.
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.icon = icon;
    this.title = title;
  }

}
