package it.vodafone.my190.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentData;
import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

/**
 * Base for the Wi-Fi enrichment screen. Two parts of the layout are ViewStubs wrapped in
 * ViewStubProxy, so their views exist only after a stub is inflated.
 */
public abstract class WifiEnrichmentBinding2 extends ViewDataBinding {
  protected WifiEnrichmentData mWifiEnrichmentHandler;

  protected WifiEnrichmentViewModel mWifiEnrichmentViewModel;

  public final ViewStubProxy stubNoConnectivity;

  public final ViewStubProxy stubTurnOffWifi;

  public final FrameLayout rootLayout;

  public final AppCompatTextView headerText;

  public final MyVodafoneTextView turnOffWifiProgressText;

  public final MyVodafoneTextView turnOnWifiProgressText;

  public final LottieAnimationView progressAnimation;

  /**
   * Both progress texts are MyVodafoneTextView, so the turn-off and turn-on texts are told apart
   * only by their position.
   */
  protected WifiEnrichmentBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ViewStubProxy stubNoConnectivity, ViewStubProxy stubTurnOffWifi,
      LottieAnimationView progressAnimation, AppCompatTextView headerText,
      MyVodafoneTextView turnOffWifiProgressText, MyVodafoneTextView turnOnWifiProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubNoConnectivity = stubNoConnectivity;
    this.stubTurnOffWifi = stubTurnOffWifi;
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.turnOffWifiProgressText = turnOffWifiProgressText;
    this.turnOnWifiProgressText = turnOnWifiProgressText;
    this.progressAnimation = progressAnimation;
  }

  /**
   * There is no abstract setter for mWifiEnrichmentHandler; the subclass declares its own.
   */
  public abstract void setWifiEnrichmentViewModel(
      WifiEnrichmentViewModel wifiEnrichmentViewModel);
}
