/*
 * Base binding for a layout with a title text and an action text view; the constructor's
 * turnOnWifiButton parameter becomes the actionButton field.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class TitleTextsBinding extends ViewDataBinding {
  public final MyVodafoneTextView actionButton;

  public final MyVodafoneTextView titleText;

  protected TitleTextsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyVodafoneTextView turnOnWifiButton, MyVodafoneTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = turnOnWifiButton;
    this.titleText = titleText;
  }
}
