/*
 * Declares the views of the basic quick action dialog layout and its single bound model, and
 * provides inflate helpers that return this binding type. The constructor stores views that the
 * implementing class has already located. setModel is abstract so the implementation can mark the
 * model dirty and request a rebind. Both inflate overloads load R.layout.basic_quick_action_dialog
 * through ViewDataBinding.inflateInternal; the shorter one uses the default binding component.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.quickactiondialog.basic.model.QuickActionDialogModel;

public abstract class BasicQuickActionDialogBinding extends ViewDataBinding {
  public final AppCompatTextView dialogDescription;

  public final AppCompatImageView dialogIcon;

  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final AppCompatTextView dialogTitle;

  protected QuickActionDialogModel mModel;

  protected BasicQuickActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dialogDescription, AppCompatImageView dialogIcon,
      AppCompatButton primaryButton, AppCompatButton secondaryButton,
      AppCompatTextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogDescription = dialogDescription;
    this.dialogIcon = dialogIcon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.dialogTitle = dialogTitle;
  }

  public abstract void setModel(QuickActionDialogModel model);

  /**
   * attachToRoot follows the LayoutInflater rule: when true, the inflated layout is added to root,
   * and when false, root only supplies layout parameters.
   */
  public static BasicQuickActionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BasicQuickActionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The generic binding returned for this layout id is cast to this type.
    return (BasicQuickActionDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.basic_quick_action_dialog, root, attachToRoot, component);
  }
}
