/*
 * Base holder for the empty phone number row, exposing its divider and message views as public
 * final fields that the constructor sets once from the views a subclass passes in.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPhoneNumberEmptyBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView emptyMessage;

  protected ItemPhoneNumberEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView emptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.emptyMessage = emptyMessage;
  }
}
