/*
 * Abstract data-binding base for a chart card layout. It holds the views the layout exposes and
 * the chart data variable; a concrete subclass locates those views and writes them on rebind.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import it.vodafone.my190.domain.counters.model.DonutChartData;
import it.vodafone.my190.presentation.view.barview.LinearBarView;
import it.vodafone.my190.presentation.view.barview.StaggeredBarView;

public abstract class DonutChartBaseBinding extends ViewDataBinding {
    public final LinearBarView linearBar;
    public final AppCompatImageView icon;
    public final ConstraintLayout root;
    public final StaggeredBarView staggeredBar;
    public final TextView title;
    public final TextView subtitle;
  /**
   * Last chart data passed to the subclass's setter, read on each rebind; it may be null.
   */
  protected DonutChartData mChartData;

  /**
   * The subclass supplies views it has already located. _localFieldCount is the number of
   * observable slots the subclass tracks, which is zero for DonutChartBinding2.
   */
  protected DonutChartBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearBarView linearBar, AppCompatImageView icon, ConstraintLayout root,
      StaggeredBarView staggeredBar, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBar = linearBar;
    this.icon = icon;
    this.root = root;
    this.staggeredBar = staggeredBar;
    this.title = title;
    this.subtitle = subtitle;
  }
}
