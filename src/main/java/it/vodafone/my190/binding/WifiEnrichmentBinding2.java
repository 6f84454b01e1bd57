/*
 * Holds the views of the wifi enrichment screen: two view stub proxies for layouts inflated on
 * demand, a frame, a header text, two progress texts and a Lottie progress animation. A handler
 * data object, a view model and the fragment are kept as variables. The view model setter is
 * abstract, and the fragment is held with plain get and set methods.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentData;
import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;
import it.vodafone.my190.presentation.login.wifienrichment.WifiEnrichmentFragment;

public abstract class WifiEnrichmentBinding2 extends ViewDataBinding {
  /**
   * Handler object; this class has no getter for it.
   */
  protected WifiEnrichmentData mWifiEnrichmentHandler;

  protected WifiEnrichmentViewModel mWifiEnrichmentViewModel;

  public final ViewStubProxy networkUserStub;

  public final ViewStubProxy wifiConnectedStub;

  public final FrameLayout rootLayout;

  public final AppCompatTextView warningHintText;

  public final MyVodafoneTextView warningContainer;

  public final MyVodafoneTextView wifiAccessView;

  public final LottieAnimationView connectingView;

  /**
   * Field names differ from parameter names. stubNoConnectivity becomes networkUserStub,
   * stubTurnOffWifi becomes wifiConnectedStub and headerText becomes warningHintText. The two
   * progress texts become warningContainer and wifiAccessView, and progressAnimation becomes
   * connectingView.
   */
  protected WifiEnrichmentBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, ViewStubProxy stubNoConnectivity, ViewStubProxy stubTurnOffWifi,
      LottieAnimationView progressAnimation, AppCompatTextView headerText,
      MyVodafoneTextView turnOffWifiProgressText, MyVodafoneTextView turnOnWifiProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkUserStub = stubNoConnectivity;
    this.wifiConnectedStub = stubTurnOffWifi;
    this.rootLayout = rootLayout;
    this.warningHintText = headerText;
    this.warningContainer = turnOffWifiProgressText;
    this.wifiAccessView = turnOnWifiProgressText;
    this.connectingView = progressAnimation;
  }

  public abstract void setViewModel(
      WifiEnrichmentViewModel wifiEnrichmentViewModel);

  /**
   * Layout variable that no expression reads: the binding only holds it for the screen.
   */
  protected WifiEnrichmentFragment mFragment;

  public void setFragment(WifiEnrichmentFragment fragment) {
    this.mFragment = fragment;
  }

  public WifiEnrichmentFragment getFragment() {
    return mFragment;
  }
}
