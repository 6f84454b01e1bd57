/*
 * Declares the binding for the banner overlay screen: an app bar with a collapsing toolbar, a
 * background image, an overlay view, a header view and a recycler view, plus a
 * BannerOverlayViewModel set through an abstract setter. Both static factories attach to an
 * already inflated view with ViewDataBinding.bind against R.layout.fragment_banner_overlay and
 * cast the result, so inflate(View) binds the given view and inflates nothing.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.overlay.header.OverlayHeaderView;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayViewModel;

public abstract class FragmentBannerOverlayBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final AppCompatImageView backgroundImage;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final View overlayView;

  public final OverlayHeaderView headerView;

  public final RecyclerView recyclerView;

  /**
   * Holds the model for subclasses; this class only declares the setter.
   */
  protected BannerOverlayViewModel mViewModel;

  protected FragmentBannerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView backgroundImage,
      CollapsingToolbarLayout collapsingToolbar, View overlayView, OverlayHeaderView headerView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.collapsingToolbar = collapsingToolbar;
    this.overlayView = overlayView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(BannerOverlayViewModel viewModel);

  public static FragmentBannerOverlayBinding inflate(View root) {
    // Uses the library's default binding component; call inflateWithComponent to supply a
    // different one.
    return inflateWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBannerOverlayBinding inflateWithComponent(View root,
      Object bindingComponent) {
    return (FragmentBannerOverlayBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_banner_overlay);
  }
}
