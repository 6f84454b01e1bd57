/*
 * Declares the views of the home screen (frames, app bar, collapsing toolbar, a scroll view with
 * its background and content, and two guidelines) and creates the binding by inflating
 * R.layout.fragment_home through DataBindingUtil. Besides the abstract setHomeViewModel, it holds
 * a HomeFragment reference whose getter and setter only read and write the field. The two inflate
 * overloads differ only in which DataBindingComponent is used: the default one or one supplied by
 * the caller.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.home.HomeViewModel;
import it.vodafone.my190.presentation.home.HomeFragment;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final FrameLayout alertsContainer;

  public final AppBarLayout appBar;

  public final FrameLayout bottomCardFrame;

  public final FrameLayout centralBoxFrame;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout counterFrame;

  public final NestedScrollView homeScroll;

  public final View homeScrollBackground;

  public final FrameLayout homeScrollContent;

  public final Guideline leftGuideline;

  public final Guideline rightGuideline;

  /**
   * Written by the implementation's setHomeViewModel and not read by any binding pass.
   */
  protected HomeViewModel mHomeViewModel;

  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout alertsContainer, AppBarLayout appBarLayout, FrameLayout bottomCardFrame,
      FrameLayout centralBoxFrame, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout counterFrame, NestedScrollView homeScroll, View homeScrollBackground,
      FrameLayout homeScrollContent, Guideline leftGuideline, Guideline rightGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertsContainer = alertsContainer;
    this.appBar = appBarLayout;
    this.bottomCardFrame = bottomCardFrame;
    this.centralBoxFrame = centralBoxFrame;
    this.collapsingToolbar = collapsingToolbar;
    this.counterFrame = counterFrame;
    this.homeScroll = homeScroll;
    this.homeScrollBackground = homeScrollBackground;
    this.homeScrollContent = homeScrollContent;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
  }

  /**
   * The implementation only stores the model, with no dirty bit and no rebind.
   */
  public abstract void setHomeViewModel(HomeViewModel homeViewModel);

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil building the binding class that belongs to
    // R.layout.fragment_home; attachToRoot decides whether the inflated tree is added to root.
    return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  /**
   * Layout variable that no expression reads: the binding only holds it for the screen.
   */
  protected HomeFragment mFragment;

  /**
   * Plain assignment: no dirty bit is set and no rebind follows.
   */
  public void setFragment(HomeFragment fragment) {
    this.mFragment = fragment;
  }

  public HomeFragment getFragment() {
    return mFragment;
  }
}
