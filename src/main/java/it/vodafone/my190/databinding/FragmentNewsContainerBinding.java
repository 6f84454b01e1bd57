/*
 * Declares the binding type for the news container layout. It exposes the included latest-button
 * binding and the frame that hosts news content, holds a NewsViewModel variable, and offers bind
 * methods that attach to a view already inflated from that layout.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.news.navigationcontainer.viewModel.NewsViewModel;

public abstract class FragmentNewsContainerBinding extends ViewDataBinding {

  public final NewsLatestButtonLayoutBinding newsLatestButtonLayout;

  public final FrameLayout newsContainer;

  protected NewsViewModel mViewModel;

  protected FragmentNewsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsLatestButtonLayoutBinding newsLatestButtonLayout, FrameLayout newsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsLatestButtonLayout = newsLatestButtonLayout;
    this.newsContainer = newsContainer;
  }

  public abstract void setViewModel(NewsViewModel newsViewModel);

  public static FragmentNewsContainerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewsContainerBinding bind(View view, Object component) {
    // The cast relies on the view coming from fragment_news_container; the one-argument overload
    // uses the default binding component.
    return (FragmentNewsContainerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_news_container);
  }
}
