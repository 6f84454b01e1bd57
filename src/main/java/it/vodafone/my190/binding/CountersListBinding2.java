/*
 * Declares the views and variables of a counter card. The views are two divider views, name,
 * status, value and subtitle texts, a card, a passions title, two recycler views and an action
 * text. The variables are the ChartModelBase counter, the CountersListViewModel and the list
 * position that the implementation binds into those views. Every view field is final and set once
 * by the constructor, in the parameter order the implementation uses when it passes the mapped
 * views.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import it.vodafone.my190.domain.counters.model.ChartModelBase;
import it.vodafone.my190.presentation.counters.counters_list.CountersListViewModel;

public abstract class CountersListBinding2 extends ViewDataBinding {
  public final View dividerTop;

  public final TextView counterName;

  public final TextView counterStatus;

  public final AppCompatTextView counterValue;

  public final TextView counterSubtitle;

  public final View dividerBottom;

  public final CardView countersCard;

  public final TextView passionsTitle;

  public final RecyclerView countersRecycler;

  public final RecyclerView passionsRecycler;

  public final TextView counterAction;

  /**
   * Written through the implementation's setters, which also set dirty bits; assigning these
   * fields directly schedules no rebind.
   */
  protected ChartModelBase mCounter;

  protected CountersListViewModel mViewModel;

  /**
   * Only compared with 0, to decide whether the status text shows.
   */
  protected int mPosition;

  protected CountersListBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View dividerTop, TextView counterName, TextView counterStatus,
      AppCompatTextView counterValue, TextView counterSubtitle, View dividerBottom,
      CardView countersCard, TextView passionsTitle, RecyclerView countersRecycler,
      RecyclerView passionsRecycler, TextView counterAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
    this.counterName = counterName;
    this.counterStatus = counterStatus;
    this.counterValue = counterValue;
    this.counterSubtitle = counterSubtitle;
    this.dividerBottom = dividerBottom;
    this.countersCard = countersCard;
    this.passionsTitle = passionsTitle;
    this.countersRecycler = countersRecycler;
    this.passionsRecycler = passionsRecycler;
    this.counterAction = counterAction;
  }
}
