/*
 * Declares the four views of the fragment_full_error_state layout and inflates it through
 * ViewDataBinding.inflateInternal. DataBinderMapperImpl.getDataBinder builds a
 * FragmentFullErrorStateBindingImpl for a root tagged "layout/fragment_full_error_state_0".
 */
package com.lorrania.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.R;

public abstract class FragmentFullErrorStateBinding extends ViewDataBinding {

  public final Button retryButton;

  public final TextView titleText;

  public final TextView descriptionText;

  public final ImageView errorImage;

  /**
   * Stores the views after the base constructor runs; this class declares no binding variable and
   * no setter.
   */
  protected FragmentFullErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, TextView titleText, TextView descriptionText, ImageView errorImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.errorImage = errorImage;
  }

  /**
   * Passes DataBindingUtil's default component; the four-argument overload takes an explicit one.
   */
  public static FragmentFullErrorStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFullErrorStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentFullErrorStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_full_error_state, root, attachToRoot, component);
  }
}
