/*
 * Declares the ten views of a payment method card item, from the guideline and card to the text
 * and icon views, along with two bound variables: a PaymentMethodCard and a
 * PaymentMethodDetailsViewModel. The constructor stores each view it is given, and both variables
 * stay null until a subclass assigns them.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.my190.paymentmethods.details.data.PaymentMethodCard;
import it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel;

public abstract class PaymentMethodCardItemBinding extends ViewDataBinding {
  public final Guideline guideline;

  public final MaterialCardView cardView;

  public final AppCompatTextView infoText;

  public final AppCompatTextView toggleButton;

  public final AppCompatTextView detailsText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView valueText;

  public final AppCompatTextView labelText;

  public final AppCompatTextView noteText;

  public final AppCompatTextView statusText;

  /**
   * Subclasses fill these two variables; nothing here reads them.
   */
  protected PaymentMethodCard mCard;

  protected PaymentMethodDetailsViewModel mViewModel;

  protected PaymentMethodCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, MaterialCardView cardView,
      AppCompatTextView infoText, AppCompatTextView toggleButton, AppCompatTextView detailsText,
      AppCompatImageView iconImage, AppCompatTextView valueText, AppCompatTextView labelText,
      AppCompatTextView noteText, AppCompatTextView statusText) {
    // The base class receives the root and the observer slot count; the ten views are then stored
    // by parameter position, so a subclass must pass them in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.cardView = cardView;
    this.infoText = infoText;
    this.toggleButton = toggleButton;
    this.detailsText = detailsText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.labelText = labelText;
    this.noteText = noteText;
    this.statusText = statusText;
  }
}
