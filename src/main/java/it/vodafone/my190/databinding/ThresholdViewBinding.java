/*
 * Exposes the threshold layout's icon, title and value texts and progress bar, together with the
 * ThresholdBindingModel bound to them. The static inflate methods create the layout through the
 * data binding runtime and return the concrete subclass, which implements setBindingModel.
 * getBindingModel returns whatever model was last stored.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.bindingmodels.ThresholdBindingModel;

public abstract class ThresholdViewBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  public final ProgressBar progressBar;

  /**
   * Null until setBindingModel is called; the subclass reads it when binding the views.
   */
  protected ThresholdBindingModel mBindingModel;

  protected ThresholdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView valueText,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
    this.progressBar = progressBar;
  }

  public abstract void setBindingModel(ThresholdBindingModel bindingModel);

  /**
   * Returns the stored model, which is null before any setBindingModel call.
   */
  public ThresholdBindingModel getBindingModel() {
    return mBindingModel;
  }

  public static ThresholdViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the runtime's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ThresholdViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.threshold_view and casts the result to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.threshold_view, root, attachToRoot, component);
  }
}
