/*
 * Declares the view references and layout variables for the login screen binding: card, texts,
 * username and password inputs, remember switch, barrier, guideline, plus a view model, a
 * password-visibility flag and a fragment listener. A subclass passes every view to the
 * constructor and implements how setPasswordVisible and setViewModel update the layout. The
 * listener is stored and returned directly.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.vodafone.my190.presentation.login.LoginViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneSwitch;
import it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;
import it.vodafone.my190.presentation.login.LoginFragment;

public abstract class LoginBinding extends ViewDataBinding {
  public final CardView cardView;

  public final MyVodafoneTextView secondaryText;

  public final ImageView iconImage;

  public final MyVodafoneTextView actionText;

  public final MyVodafoneTextView infoText;

  public final MyVodafoneTextInputLayoutMva10 passwordInput;

  /**
   * Written by the subclass's setPasswordVisible.
   */
  protected boolean mIsPasswordVisible;

  public final LinearLayout linearContainer;

  public final MyVodafoneTextView primaryText;

  public final MyVodafoneTextView subtitleText;

  public final TextView counterLabel;

  public final MyVodafoneTextInputLayoutMva10 usernameInput;

  protected LoginViewModel mViewModel;

  public final LinearLayout buttonLayout;

  /**
   * _localFieldCount goes to the base class as the number of observable fields the subclass
   * tracks.
   */
  protected LoginBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout linearContainer,
      MyVodafoneTextView primaryText, TextView counterLabel, MyVodafoneTextView secondaryText,
      LinearLayout buttonLayout, ImageView iconImage, MyVodafoneTextView actionText,
      MyVodafoneTextView subtitleText, Barrier barrier,
      MyVodafoneTextInputLayoutMva10 usernameInput, MyVodafoneTextView infoText,
      MyVodafoneSwitch rememberSwitch, MyVodafoneTextInputLayoutMva10 passwordInput,
      MyVodafoneTextView forgotPasswordText, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.linearContainer = linearContainer;
    this.primaryText = primaryText;
    this.counterLabel = counterLabel;
    this.secondaryText = secondaryText;
    this.buttonLayout = buttonLayout;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.barrier = barrier;
    this.usernameInput = usernameInput;
    this.infoText = infoText;
    this.rememberSwitch = rememberSwitch;
    this.passwordInput = passwordInput;
    this.forgotPasswordText = forgotPasswordText;
    this.guideline = guideline;
  }

  /**
   * These final fields, declared after the constructor, must still be assigned exactly once in it,
   * as they are.
   */
  public final Barrier barrier;

  public final Guideline guideline;

  public final MyVodafoneSwitch rememberSwitch;

  public final MyVodafoneTextView forgotPasswordText;

  /**
   * Abstract, so each subclass decides how a change is marked for rebinding.
   */
  public abstract void setPasswordVisible(boolean isPasswordVisible);

  public abstract void setViewModel(LoginViewModel viewModel);

  /**
   * Layout variable that no expression reads: the binding only holds it for the screen.
   */
  protected LoginFragment mListener;

  /**
   * Plain assignment that marks nothing dirty and requests no rebind; null is accepted and
   * getListener returns it.
   */
  public void setListener(LoginFragment listener) {
    this.mListener = listener;
  }

  public LoginFragment getListener() {
    return mListener;
  }
}
