/*
 * Base binding for an overlay banner screen with a collapsing app bar, a background image, an
 * alerts frame and a recycler of overlays. It keeps the view references, which the constructor
 * sets once, and the banner overlay view model that a subclass stores in setViewModel. It also
 * keeps a fragment reference that setFragment and getFragment only store and return.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import it.vodafone.my190.presentation.overlay.BannerOverlayViewModel;
import it.vodafone.my190.presentation.overlay.BannerOverlayFragment;

public abstract class OverlayBannerBinding extends ViewDataBinding {
  public final FrameLayout alertsContainer;

  public final AppBarLayout appBarLayout;

  public final AppCompatImageView backgroundImage;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final View homeScrollBackground;

  public final RecyclerView overlaysRecycler;

  /**
   * Read by the concrete binding both when bindings execute and when the background image is
   * clicked.
   */
  protected BannerOverlayViewModel viewModel;

  protected OverlayBannerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout alertsContainer, AppBarLayout appBarLayout,
      AppCompatImageView backgroundImage, CollapsingToolbarLayout collapsingToolbar,
      View homeScrollBackground, RecyclerView overlaysRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertsContainer = alertsContainer;
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.collapsingToolbar = collapsingToolbar;
    this.homeScrollBackground = homeScrollBackground;
    this.overlaysRecycler = overlaysRecycler;
  }

  public abstract void setViewModel(BannerOverlayViewModel viewModel);

  /**
   * Layout variable that no expression reads: the binding only holds it for the screen.
   */
  protected BannerOverlayFragment mFragment;

  /**
   * Plain setter: unlike setViewModel it neither marks anything dirty nor requests a rebind, so
   * setting the fragment never updates a view.
   */
  public void setFragment(BannerOverlayFragment fragment) {
    this.mFragment = fragment;
  }

  public BannerOverlayFragment getFragment() {
    return mFragment;
  }
}
