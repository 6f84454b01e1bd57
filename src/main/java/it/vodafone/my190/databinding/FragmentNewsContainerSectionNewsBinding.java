/*
 * Declares the binding type for the section-news container layout. It exposes the frame that holds
 * section content and a NewsCategoriesContainerViewModel variable, and provides bind methods for a
 * view already inflated from that layout.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.news.newscategories.viewModel.NewsCategoriesContainerViewModel;

public abstract class FragmentNewsContainerSectionNewsBinding extends ViewDataBinding {

  public final FrameLayout container;

  protected NewsCategoriesContainerViewModel mViewModel;

  protected FragmentNewsContainerSectionNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(NewsCategoriesContainerViewModel newsCategoriesContainerViewModel);

  public static FragmentNewsContainerSectionNewsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewsContainerSectionNewsBinding bind(View view, Object component) {
    // The cast relies on the view coming from fragment_news_container_section_news; the
    // one-argument overload uses the default binding component.
    return (FragmentNewsContainerSectionNewsBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_news_container_section_news);
  }
}
