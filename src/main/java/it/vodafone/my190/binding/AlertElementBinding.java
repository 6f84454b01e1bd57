/*
 * Holds the views of an alert element layout together with the alert's view model and item
 * variables. The views are the title, subtitle, body and description texts, a web view, three
 * icons, a Lottie animation and two guidelines. Each view reference is final and set once by the
 * constructor. The setters for both variables are abstract, so a subclass decides how a new value
 * is stored and applied.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.webkit.WebView;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.alerts.AlertElementViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class AlertElementBinding extends ViewDataBinding {
  /**
   * Current alert view model, returned by getAlertElementViewModel; null until assigned.
   */
  protected AlertElementViewModel mAlertElementViewModel;

  /**
   * Item variable, typed as AppViewModel; this class has no getter for it.
   */
  protected AppViewModel mAlertElementItem;

  public final MyVodafoneTextView descriptionText;

  public final MyVodafoneTextView bodyText;

  public final MyVodafoneTextView titleText;

  public final ConstraintLayout rootLayout;

  public final MyVodafoneTextView subtitleText;

  public final WebView webView;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView alertIcon;

  public final AppCompatImageView arrowIcon;

  public final LottieAnimationView animationView;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  /**
   * Stores each view in its final field, and the view passed as actionText is kept as
   * descriptionText. The binding component, root and _localFieldCount go to the base
   * ViewDataBinding, which sizes its observed-field tracking by that count.
   */
  protected AlertElementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MyVodafoneTextView actionText, ConstraintLayout rootLayout, MyVodafoneTextView bodyText,
      WebView webView, AppCompatImageView closeIcon, AppCompatImageView alertIcon,
      AppCompatImageView arrowIcon, Guideline startGuideline, LottieAnimationView animationView,
      MyVodafoneTextView subtitleText, Guideline endGuideline, MyVodafoneTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = actionText;
    this.bodyText = bodyText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.webView = webView;
    this.closeIcon = closeIcon;
    this.alertIcon = alertIcon;
    this.arrowIcon = arrowIcon;
    this.startGuideline = startGuideline;
    this.animationView = animationView;
    this.endGuideline = endGuideline;
  }

  public abstract void setAlertElementViewModel(AlertElementViewModel alertElementViewModel);

  public abstract void setAlertElementItem(AppViewModel alertElementItem);

  public AlertElementViewModel getAlertElementViewModel() {
    return mAlertElementViewModel;
  }
}
