/*
 * Declares the views of a list screen: a content group, an empty-state group with its icon, title
 * and subtitle, and two recycler views, plus the bound view model. The constructor stores each
 * view in its final field; the concrete binding implements setViewModel and sets the groups'
 * visibility.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Group;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import it.vodafone.my190.presentation.notifications.NotificationsViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class NotificationsBinding extends ViewDataBinding {
  public final Group contentGroup;

  public final AppCompatImageView emptyStateIcon;

  public final MyVodafoneTextView emptyStateSubtitle;

  public final MyVodafoneTextView emptyStateTitle;

  public final Group emptyStateGroup;

  public final RecyclerView filtersRecycler;

  public final RecyclerView notificationsRecycler;

  protected NotificationsViewModel mViewModel;

  /**
   * Several parameters share a type, so the subclass must pass them in exactly this order; a swap
   * would still compile.
   */
  protected NotificationsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Group contentGroup, AppCompatImageView emptyStateIcon, MyVodafoneTextView emptyStateSubtitle,
      MyVodafoneTextView emptyStateTitle, Group emptyStateGroup, RecyclerView filtersRecycler,
      RecyclerView notificationsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentGroup = contentGroup;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateSubtitle = emptyStateSubtitle;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateGroup = emptyStateGroup;
    this.filtersRecycler = filtersRecycler;
    this.notificationsRecycler = notificationsRecycler;
  }

  public abstract void setViewModel(NotificationsViewModel viewModel);
}
