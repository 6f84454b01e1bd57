/*
 * Exposes the four views of the threshold-token layout (an icon, two texts and a token list) and
 * the ThresholdTokenBindingModel bound to them. Callers get the concrete subclass from the static
 * inflate methods, then pass the model through setModel.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.bindingmodels.ThresholdTokenBindingModel;

public abstract class ThresholdTokenViewBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  public final RecyclerView tokensList;

  /**
   * Null until setModel is called; the subclass reads it at each binding pass.
   */
  protected ThresholdTokenBindingModel mBindingModel;

  protected ThresholdTokenViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView valueText,
      RecyclerView tokensList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
    this.tokensList = tokensList;
  }

  /**
   * The subclass stores the model and schedules a rebind of the icon and both texts.
   */
  public abstract void setModel(ThresholdTokenBindingModel model);

  public static ThresholdTokenViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ThresholdTokenViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.threshold_token_view with the given binding component and
    // casts the result to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.threshold_token_view, root, attachToRoot, component);
  }
}
