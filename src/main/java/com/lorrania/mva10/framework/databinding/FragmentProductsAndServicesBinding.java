/*
 * Abstract binding for the products and services screen. It exposes fifteen views, among them an
 * app bar with a collapsing toolbar and tabs, header texts and image, an action button, a
 * last-updated time view, a content frame, an empty-state text and a swipe-disabled pager, plus
 * the ProductsAndServicesViewModel it is bound to. The constructor stores the views the subclass
 * maps, setViewModel is left to that subclass, and the static inflate helpers build it from
 * R.layout.fragment_products_and_services through ViewDataBinding.inflateInternal.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.dashboard.ui.RelativeTimeTextView;
import com.lorrania.mva10.framework.products.ProductsAndServicesViewModel;
import com.lorrania.mva10.framework.products.widgets.SwipeDisabledCustomViewPager;

public abstract class FragmentProductsAndServicesBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final FrameLayout frameContainer;

  /**
   * A ConstraintLayout Guideline is a positioning helper that is not drawn; it is exposed here
   * only so code can reach it.
   */
  public final Guideline guideline;

  public final TextView statusText;

  public final ImageView headerImage;

  public final TabLayout tabLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final AppCompatButton actionButton;

  public final RelativeTimeTextView lastUpdatedText;

  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView emptyStateText;

  /**
   * Typed as SwipeDisabledCustomViewPager so callers can use that class's own methods without a
   * cast.
   */
  public final SwipeDisabledCustomViewPager viewPager;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  protected ProductsAndServicesViewModel viewModel;

  /**
   * The parameters after _localFieldCount must match the order in which the subclass passes its
   * mapped views; a mismatch would put views into the wrong fields.
   */
  protected FragmentProductsAndServicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, TextView titleText,
      TextView subtitleText, FrameLayout frameContainer, Guideline guideline, TextView statusText,
      ImageView headerImage, TabLayout tabLayout, CollapsingToolbarLayout collapsingToolbar,
      AppCompatButton actionButton, RelativeTimeTextView lastUpdatedText, AppBarLayout appBarLayout,
      CoordinatorLayout coordinatorLayout, TextView emptyStateText,
      SwipeDisabledCustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.frameContainer = frameContainer;
    this.guideline = guideline;
    this.statusText = statusText;
    this.headerImage = headerImage;
    this.tabLayout = tabLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.actionButton = actionButton;
    this.lastUpdatedText = lastUpdatedText;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyStateText = emptyStateText;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(ProductsAndServicesViewModel viewModel);

  public ProductsAndServicesViewModel getViewModel() {
      return viewModel;
  }

  public static FragmentProductsAndServicesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot keeps LayoutInflater's meaning of
    // adding the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProductsAndServicesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding tied to this layout id.
    return (FragmentProductsAndServicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_products_and_services, root, attachToRoot, component);
  }
}
