/*
 * Declares the base binding for the payment-method details layout. It holds the error text and
 * details list views and the current view model, and offers static inflate helpers that create the
 * concrete binding through data binding's internal inflation.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel;

public abstract class FragmentPaymentMethodDetailsBinding extends ViewDataBinding {
  public final AppCompatTextView errorText;

  public final RecyclerView detailsList;

  /**
   * Assigned by the subclass's setViewModel; null until then.
   */
  protected PaymentMethodDetailsViewModel mViewModel;

  protected FragmentPaymentMethodDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView errorText, RecyclerView detailsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
    this.detailsList = detailsList;
  }

  public abstract void setViewModel(PaymentMethodDetailsViewModel viewModel);

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  public static FragmentPaymentMethodDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPaymentMethodDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.fragment_payment_method_details and casts the resulting binding to this
    // type.
    return (FragmentPaymentMethodDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_method_details, root, attachToRoot, component);
  }
}
