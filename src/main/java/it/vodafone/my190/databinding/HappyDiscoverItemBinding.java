/*
 * Declares the happy discover item binding: it exposes the animation, image and root views and
 * holds both an image URL and a HomeViewModel for the concrete binding to apply.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.home.HomeViewModel;

public abstract class HappyDiscoverItemBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final AppCompatImageView imageView;

  public final ConstraintLayout rootLayout;

  /**
   * Comes from setImageUrl, not from the view model; the concrete binding loads it into imageView.
   */
  protected String imageUrl;

  /**
   * Used only for its loader-visibility LiveData, which controls animationView.
   */
  protected HomeViewModel viewModel;

  protected HappyDiscoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, AppCompatImageView imageView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  public abstract void setImageUrl(String imageUrl);

  public abstract void setViewModel(HomeViewModel viewModel);
}
