/*
 * Holds the views of a tutorial screen: a collapsing app bar with a background image, a card,
 * tabs, a swiping view pager, primary and secondary buttons, an alerts container and a full-screen
 * progress bar. It also keeps an error view model and a banner tutorial view model as layout
 * variables. Their setters are abstract, and TutorialFragmentBindingImpl implements them by
 * storing the value, marking it dirty and requesting a rebind. The fragment is held apart through
 * plain get and set methods.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import it.vodafone.my190.presentation.error.ErrorViewModel;
import it.vodafone.my190.presentation.middlecards.customview.SwipingCallbackViewPager;
import it.vodafone.my190.presentation.tutorialv4.BannerTutorialViewModel;
import it.vodafone.my190.presentation.tutorialv4.TutorialFragment;

public abstract class TutorialFragmentBinding extends ViewDataBinding {
  protected ErrorViewModel mErrorViewModel;

  protected BannerTutorialViewModel mBannerTutorialViewModel;

  public final FrameLayout alertsContainer;

  public final AppBarLayout appBarLayout;

  public final MaterialCardView cardView;

  public final AppCompatImageView backgroundImage;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ProgressBar fullLoadingProgress;

  public final View homeScrollBackground;

  public final Button primaryButton;

  public final TabLayout tabLayout;

  public final Button secondaryButton;

  public final SwipingCallbackViewPager viewPager;

  /**
   * Every view reference is final and set once here; the base ViewDataBinding receives the binding
   * component, the root view and the count of observed local fields.
   */
  protected TutorialFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout alertsContainer, AppBarLayout appBarLayout, MaterialCardView cardView,
      AppCompatImageView backgroundImage, CollapsingToolbarLayout collapsingToolbar,
      ProgressBar fullLoadingProgress, View homeScrollBackground, Button primaryButton,
      TabLayout tabLayout, Button secondaryButton, SwipingCallbackViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertsContainer = alertsContainer;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.backgroundImage = backgroundImage;
    this.collapsingToolbar = collapsingToolbar;
    this.fullLoadingProgress = fullLoadingProgress;
    this.homeScrollBackground = homeScrollBackground;
    this.primaryButton = primaryButton;
    this.tabLayout = tabLayout;
    this.secondaryButton = secondaryButton;
    this.viewPager = viewPager;
  }

  public abstract void setErrorViewModel(ErrorViewModel errorViewModel);

  public abstract void setBannerTutorialViewModel(
      BannerTutorialViewModel bannerTutorialViewModel);

  /**
   * Layout variable that no expression reads: the binding only holds it for the screen.
   */
  protected TutorialFragment mFragment;

  /**
   * Only stores the reference: nothing is marked dirty and no rebind is requested.
   */
  public void setFragment(TutorialFragment fragment) {
    this.mFragment = fragment;
  }

  /**
   * Returns the last fragment given to setFragment, or null before any call.
   */
  public TutorialFragment getFragment() {
    return mFragment;
  }
}
