/*
 * Declares the views of the fragment_browser layout and the BrowserViewModel variable, and leaves
 * setViewModel to the subclass. The inflate helpers pass R.layout.fragment_browser to
 * ViewDataBinding.inflateInternal. DataBinderMapperImpl.getDataBinder builds a
 * FragmentBrowserBindingImpl for a root tagged "layout/fragment_browser_0".
 */
package com.lorrania.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.R;
import com.lorrania.foundation.ui.webview.BrowserViewModel;

public abstract class FragmentBrowserBinding extends ViewDataBinding {

  public final ImageView backButton;

  public final ImageView reloadButton;

  public final ImageView forwardButton;

  public final Group contentGroup;

  public final ProgressBar progressBar;

  public final Space spacer;

  public final TextView titleText;

  public final WebView webView;

  /**
   * Written only by the subclass's setViewModel. It is null until then, and getViewModel returns
   * it as it is.
   */
  protected BrowserViewModel mViewModel;

  protected FragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView reloadButton, ImageView forwardButton, Group contentGroup,
      ProgressBar progressBar, Space spacer, TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.reloadButton = reloadButton;
    this.forwardButton = forwardButton;
    this.contentGroup = contentGroup;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.titleText = titleText;
    this.webView = webView;
  }

  /**
   * Implementations store the model and ask for a rebind, so the views follow its LiveData fields.
   */
  public abstract void setViewModel(BrowserViewModel viewModel);

  public BrowserViewModel getViewModel() {
      return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component, which stays null unless one was set there.
   */
  public static FragmentBrowserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBrowserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentBrowserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot, component);
  }
}
