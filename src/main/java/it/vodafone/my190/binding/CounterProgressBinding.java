/*
 * Declares the views of a threshold row (an icon, title, subtitle and value texts, a divider view
 * and a progress bar) and the ItemThresholdModel in mItem that the implementation reads to fill
 * them.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import it.vodafone.my190.presentation.counters.counters_list.model.ItemThresholdModel;

public abstract class CounterProgressBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView value;

  public final View divider;

  public final ProgressBar progressBar;

  /**
   * Set through the implementation's setItem, which also marks it dirty; assigning the field
   * directly schedules no rebind.
   */
  protected ItemThresholdModel mItem;

  protected CounterProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle,
      AppCompatTextView value, View divider, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.divider = divider;
    this.progressBar = progressBar;
  }
}
