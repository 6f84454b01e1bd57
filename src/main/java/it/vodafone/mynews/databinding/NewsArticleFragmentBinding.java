/*
 * Exposes the article screen's shadow view and RecyclerView and inflates the news_article_fragment
 * layout. The three-argument inflate uses the process-wide default binding component, and the
 * four-argument form lets the caller supply one. Both go through ViewDataBinding.inflateInternal,
 * which picks the concrete binding for the layout.
 */
package it.vodafone.mynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.mynews.R;

public abstract class NewsArticleFragmentBinding extends ViewDataBinding {
  public final View shadowView;

  public final RecyclerView articleRecyclerView;

  /**
   * The views arrive already located and cast by the subclass.
   */
  protected NewsArticleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View shadowView, RecyclerView articleRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowView = shadowView;
    this.articleRecyclerView = articleRecyclerView;
  }

  public static NewsArticleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NewsArticleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_article_fragment, root, attachToRoot, component);
  }
}
