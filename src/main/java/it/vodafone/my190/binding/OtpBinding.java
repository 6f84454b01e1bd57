/*
 * Holds typed references to the views of an OTP screen: a logo and two other icons, title,
 * subtitle and footer texts, three text input layouts, an error text and six rows, along with the
 * view model and the fragment. The constructor stores each view once; the concrete binding
 * implements setViewModel, while the fragment is held through a plain setter and getter.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.vodafone.my190.presentation.otp.OtpViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextInputLayoutMva10;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;
import it.vodafone.my190.presentation.otp.OtpFragment;

public abstract class OtpBinding extends ViewDataBinding {
  public final ImageView logoIcon;

  public final MyVodafoneTextView titleText;

  public final MyVodafoneTextInputLayoutMva10 firstInput;

  public final TextView errorText;

  public final RelativeLayout firstRow;

  public final RelativeLayout secondRow;

  public final RelativeLayout thirdRow;

  public final RelativeLayout fourthRow;

  public final RelativeLayout fifthRow;

  public final RelativeLayout sixthRow;

  public final ImageView secondIcon;

  public final MyVodafoneTextView subtitleText;

  public final MyVodafoneTextInputLayoutMva10 secondInput;

  public final MyVodafoneTextView footerText;

  public final ImageView thirdIcon;

  public final MyVodafoneTextInputLayoutMva10 thirdInput;

  protected OtpViewModel mViewModel;

  /**
   * The same-typed row, input and text parameters are matched to fields only by position, so the
   * subclass must pass them in declaration order.
   */
  protected OtpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView logoIcon,
      MyVodafoneTextView titleText, MyVodafoneTextInputLayoutMva10 firstInput, TextView errorText,
      RelativeLayout firstRow, RelativeLayout secondRow, RelativeLayout thirdRow,
      RelativeLayout fourthRow, RelativeLayout fifthRow, RelativeLayout sixthRow,
      ImageView secondIcon, MyVodafoneTextView subtitleText,
      MyVodafoneTextInputLayoutMva10 secondInput, MyVodafoneTextView footerText,
      ImageView thirdIcon, MyVodafoneTextInputLayoutMva10 thirdInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoIcon = logoIcon;
    this.titleText = titleText;
    this.firstInput = firstInput;
    this.errorText = errorText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.secondIcon = secondIcon;
    this.subtitleText = subtitleText;
    this.secondInput = secondInput;
    this.footerText = footerText;
    this.thirdIcon = thirdIcon;
    this.thirdInput = thirdInput;
  }

  /**
   * Implemented by the concrete binding, which owns the rebind that follows a model change.
   */
  public abstract void setViewModel(OtpViewModel viewModel);

  /**
   * Layout variable that no expression reads: the binding only holds it for the screen.
   */
  protected OtpFragment mFragment;

  /**
   * Only stores the reference: no dirty bit is set and no rebind is requested, so the views do not
   * change when the fragment does.
   */
  public void setFragment(OtpFragment fragment) {
    this.mFragment = fragment;
  }

  /**
   * Returns null until setFragment has been called.
   */
  public OtpFragment getFragment() {
    return mFragment;
  }
}
