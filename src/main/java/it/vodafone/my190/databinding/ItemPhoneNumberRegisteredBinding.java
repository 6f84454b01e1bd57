/*
 * Base holder for the registered phone number row, exposing the divider, the number text, the
 * label text and two icons as public final fields. The constructor stores each view passed in by
 * the subclass, and a subclass must pass them in the parameter order shown when it calls super.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPhoneNumberRegisteredBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView phoneNumberRegistered;

  @NonNull
  public final AppCompatTextView phoneNumberRegisteredLabel;

  @NonNull
  public final AppCompatImageView phoneRegisteredIcon;

  @NonNull
  public final AppCompatImageView phoneSelectedIcon;

  protected ItemPhoneNumberRegisteredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, AppCompatTextView phoneNumberRegistered,
      AppCompatTextView phoneNumberRegisteredLabel, AppCompatImageView phoneRegisteredIcon,
      AppCompatImageView phoneSelectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.phoneNumberRegistered = phoneNumberRegistered;
    this.phoneNumberRegisteredLabel = phoneNumberRegisteredLabel;
    this.phoneRegisteredIcon = phoneRegisteredIcon;
    this.phoneSelectedIcon = phoneSelectedIcon;
  }
}
