/*
 * Base binding for a screen with text views for login, register and action buttons plus an info
 * text, and one view model variable that the subclass stores through setViewModel. The
 * constructor's parameter names differ from the fields: usernamePasswordText becomes loginButton,
 * registerText becomes registerButton and turnOffWifiText becomes actionButton.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class WifiEnrichmentBinding extends ViewDataBinding {
  public final MyVodafoneTextView loginButton;

  public final MyVodafoneTextView registerButton;

  public final MyVodafoneTextView actionButton;

  public final MyVodafoneTextView infosText;

  protected WifiEnrichmentViewModel viewModel;

  protected WifiEnrichmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MyVodafoneTextView usernamePasswordText,
      MyVodafoneTextView registerText, MyVodafoneTextView turnOffWifiText,
      MyVodafoneTextView infosText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = usernamePasswordText;
    this.registerButton = registerText;
    this.actionButton = turnOffWifiText;
    this.infosText = infosText;
  }

  public abstract void setViewModel(WifiEnrichmentViewModel viewModel);
}
