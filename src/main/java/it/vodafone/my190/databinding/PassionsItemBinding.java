/*
 * Declares the icon and label views of a passions item and its DonutChartData variable; the
 * constructor stores both views, and the chart data stays null until a subclass setter assigns it.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.domain.counters.model.DonutChartData;

public abstract class PassionsItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  protected DonutChartData mDonutChartData;

  protected PassionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
