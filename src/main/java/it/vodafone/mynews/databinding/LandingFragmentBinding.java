/*
 * Holds the view fields and the NewsLandingViewModel variable for the landing_fragment layout. Its
 * static inflate methods delegate to ViewDataBinding, which returns a concrete subclass with the
 * view fields filled in.
 */
package it.vodafone.mynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;
import it.vodafone.mynews.landing.viewModel.NewsLandingViewModel;

public abstract class LandingFragmentBinding extends ViewDataBinding {

  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout rootLayout;

  public final FrameLayout frameLayout;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  /**
   * Written by the subclass's setViewModel() and returned unchanged by getViewModel(); null until
   * a view model is set.
   */
  protected NewsLandingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots that the subclass watches; the views arrive
   * already resolved from the inflated layout.
   */
  protected LandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout rootLayout, FrameLayout frameLayout,
      AppCompatImageView firstImage, AppCompatImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  public abstract void setViewModel(NewsLandingViewModel viewModel);

  public NewsLandingViewModel getViewModel() {
    return mViewModel;
  }

  public static LandingFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the global default binding component; call inflateWithComponent() to supply a different
    // one.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LandingFragmentBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result type depends on how ViewDataBinding maps R.layout.landing_fragment, so the layout
    // and this class must stay in step.
    return ViewDataBinding.<LandingFragmentBinding>inflateInternal(inflater, R.layout.landing_fragment, root, attachToRoot, component);
  }
}
