/*
 * Declares the icon and label views of a counter summary row and the CounterItem in mItem that the
 * implementation shows as an image plus one combined text.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.vodafone.my190.presentation.counters.counters_list.model.CounterItem;

public abstract class CounterSummaryBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  protected CounterItem mItem;

  protected CounterSummaryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
