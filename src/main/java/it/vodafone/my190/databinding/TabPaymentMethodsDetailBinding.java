/*
 * Declares the tab variable bound into a payment-methods tab layout; the concrete subclass stores
 * it in mTab and schedules a rebind whenever setTab is called.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.paymentmethods.pager.PaymentMethodsTab;

public abstract class TabPaymentMethodsDetailBinding extends ViewDataBinding {
  protected PaymentMethodsTab mTab;

  protected TabPaymentMethodsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTab(PaymentMethodsTab tab);
}
