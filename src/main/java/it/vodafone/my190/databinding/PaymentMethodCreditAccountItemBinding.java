/*
 * Declares the views and variables of the credit-account item layout binding: the constructor only
 * stores the view references it is handed, and the subclass reads creditAccount to fill the IBAN
 * and owner texts. The view fields are public and final, so callers reach them directly once the
 * binding exists.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.my190.paymentmethods.details.data.PaymentMethodCreditAccount;
import it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel;

public abstract class PaymentMethodCreditAccountItemBinding extends ViewDataBinding {

    // variables
    protected PaymentMethodsViewModel viewModel;
    /**
     * Set through setCreditAccount in the subclass, which also marks it dirty and requests a
     * rebind.
     */
    protected PaymentMethodCreditAccount creditAccount;
    // views
    public final MaterialCardView cardView;
    public final AppCompatTextView brandText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView ibanText;
    public final AppCompatTextView numberLabel;
    public final AppCompatTextView ownerText;
    public final AppCompatTextView ownerLabel;

    /**
     * localFieldCount is the number of observed fields the base class tracks; the subclass in this
     * package passes 0.
     */
    protected PaymentMethodCreditAccountItemBinding(Object _bindingComponent, View root, int localFieldCount
        , MaterialCardView cardView, AppCompatTextView brandText, AppCompatImageView iconView, AppCompatTextView ibanText, AppCompatTextView numberLabel, AppCompatTextView ownerText
, AppCompatTextView ownerLabel
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.brandText = brandText;
        this.iconView = iconView;
        this.ibanText = ibanText;
        this.numberLabel = numberLabel;
        this.ownerText = ownerText;
        this.ownerLabel = ownerLabel;
    }
}
