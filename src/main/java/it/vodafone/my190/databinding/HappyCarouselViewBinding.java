/*
 * Declares the happy carousel card binding: it exposes the pager, animation, card, icon and title
 * views and holds the HomeViewModel from which the concrete binding reads banner data and loader
 * visibility.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.home.HomeViewModel;

public abstract class HappyCarouselViewBinding extends ViewDataBinding {
  public final ViewPager containerCarouselCard;

  public final LottieAnimationView animationView;

  public final CardView cardView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleView;

  /**
   * Set only through setViewModel; executeBindings reads it on every pass and treats null as no
   * data.
   */
  protected HomeViewModel viewModel;

  protected HappyCarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager containerCarouselCard, LottieAnimationView animationView, CardView cardView,
      AppCompatImageView iconView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCarouselCard = containerCarouselCard;
    this.animationView = animationView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(HomeViewModel viewModel);
}
