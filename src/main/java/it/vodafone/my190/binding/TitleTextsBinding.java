package it.vodafone.my190.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.presentation.view.MyVodafoneTextView;

/**
 * Base binding that exposes the two text views of the title layout. It declares no variables, so
 * it binds nothing beyond these view references.
 */
public abstract class TitleTextsBinding extends ViewDataBinding {
  public final MyVodafoneTextView turnOnWifiButton;

  public final MyVodafoneTextView titleText;

  protected TitleTextsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyVodafoneTextView turnOnWifiButton, MyVodafoneTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.turnOnWifiButton = turnOnWifiButton;
    this.titleText = titleText;
  }
}
