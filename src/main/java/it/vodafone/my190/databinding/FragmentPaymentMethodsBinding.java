/*
 * Declares the base binding for the payment-methods layout. It exposes five views as public final
 * fields, holds the current PaymentMethodsViewModel, and offers static inflate helpers. The
 * concrete subclass supplies setViewModel and the binding logic. This constructor only passes the
 * observed-slot count up and stores the views.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel;

public abstract class FragmentPaymentMethodsBinding extends ViewDataBinding {
  public final AppCompatTextView contentLabel;

  public final AppCompatTextView titleText;

  /**
   * Typed as a plain View; the subclass only changes its visibility.
   */
  public final View loaderView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Null until the subclass's setViewModel assigns it.
   */
  protected PaymentMethodsViewModel mViewModel;

  protected FragmentPaymentMethodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView contentLabel, AppCompatTextView titleText,
      View loaderView, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLabel = contentLabel;
    this.titleText = titleText;
    this.loaderView = loaderView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(PaymentMethodsViewModel viewModel);

  public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.fragment_payment_methods and casts the resulting binding to this type.
    return (FragmentPaymentMethodsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_payment_methods, root, attachToRoot, component);
  }
}
