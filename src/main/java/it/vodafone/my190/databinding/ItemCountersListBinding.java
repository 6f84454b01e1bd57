/*
 * Declares typed references to the views of one counters list item, plus protected slots for a
 * count, the list view model and a chart model. The class is abstract and declares no setters or
 * factories, so filling those slots and writing the views is left to a subclass. The view fields
 * are assigned once in the constructor.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.counters.counterslist.CountersListViewModel;
import it.vodafone.my190.domain.counters.model.ChartModel;

public abstract class ItemCountersListBinding extends ViewDataBinding {
  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppCompatTextView valueText;

  public final TextView unitText;

  public final View bottomDivider;

  public final CardView cardView;

  public final TextView footerText;

  public final RecyclerView barsRecyclerView;

  public final RecyclerView legendRecyclerView;

  public final TextView totalText;

  /**
   * A primitive int, so it reads 0 rather than null until something assigns it.
   */
  protected int mCount;

  protected CountersListViewModel mCountersListViewModel;

  protected ChartModel mChartModel;

  /**
   * Only stores the views it receives; locating them is the caller's job.
   */
  protected ItemCountersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    View divider, TextView titleText, TextView subtitleText,
                                    AppCompatTextView valueText, TextView unitText, View bottomDivider,
                                    CardView cardView, TextView footerText, RecyclerView barsRecyclerView,
                                    RecyclerView legendRecyclerView, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.bottomDivider = bottomDivider;
    this.cardView = cardView;
    this.footerText = footerText;
    this.barsRecyclerView = barsRecyclerView;
    this.legendRecyclerView = legendRecyclerView;
    this.totalText = totalText;
  }
}
