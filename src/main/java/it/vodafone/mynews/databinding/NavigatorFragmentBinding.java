/*
 * Holds the view fields, the included header binding and the NewsNavigatorViewModel variable for
 * the navigator_fragment layout. The inflate methods delegate to ViewDataBinding, which returns a
 * concrete subclass with the fields filled in.
 */
package it.vodafone.mynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.vodafone.mynews.R;
import it.vodafone.mynews.navigator.ui.NewsGestureLayout;
import it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModel;

public abstract class NavigatorFragmentBinding extends ViewDataBinding {

  public final ContentLoadingProgressBar progressBar;

  public final NewsGestureLayout gestureLayout;

  public final FrameLayout viewPagerContainer;

  /**
   * This is the binding of the included header layout, not a plain view, so the subclass forwards
   * the view model, lifecycle owner and invalidation to it.
   */
  public final NavigatorHeaderLayoutBinding headerLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Set by the subclass's setViewModel() and returned unchanged by getViewModel().
   */
  protected NewsNavigatorViewModel mViewModel;

  /**
   * The views come already resolved from the inflated layout; _localFieldCount is the number of
   * observable slots that the subclass declares.
   */
  protected NavigatorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar, NewsGestureLayout gestureLayout,
      FrameLayout viewPagerContainer, NavigatorHeaderLayoutBinding headerLayout,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.gestureLayout = gestureLayout;
    this.viewPagerContainer = viewPagerContainer;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(NewsNavigatorViewModel viewModel);

  public NewsNavigatorViewModel getViewModel() {
    return mViewModel;
  }

  public static NavigatorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the global default binding component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NavigatorFragmentBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource and this class must match for the result to be a
    // NavigatorFragmentBinding.
    return ViewDataBinding.<NavigatorFragmentBinding>inflateInternal(inflater, R.layout.navigator_fragment, root, attachToRoot, component);
  }
}
