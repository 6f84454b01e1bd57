/*
 * Base type for the error screen's binding. It holds the action text, error image and message text
 * views that a subclass passes in, plus the ErrorViewModel variable. The concrete subclass decides
 * how setViewModel stores the model and refreshes the views.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.presentation.error.ErrorViewModel;

public abstract class FragmentErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Marked bindable so that setting it can be announced as a property change; the subclass writes
   * it in setViewModel.
   */
  @Bindable
  protected ErrorViewModel mViewModel;

  protected FragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionText, AppCompatImageView errorImage,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.errorImage = errorImage;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable ErrorViewModel viewModel);
}
