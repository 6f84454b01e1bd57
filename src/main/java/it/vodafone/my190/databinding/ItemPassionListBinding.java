/*
 * Holds the icon and title views of a passion list row, plus the bindable CounterListItemPassion
 * that a subclass writes into them. The constructor only stores the views it is given.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.counters.counterslist.models.CounterListItemPassion;

public abstract class ItemPassionListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected CounterListItemPassion mPassion;

  protected ItemPassionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
