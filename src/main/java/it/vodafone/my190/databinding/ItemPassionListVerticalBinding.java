/*
 * Holds the icon and title views of the vertical passion row and its bindable
 * CounterListItemPassion. The constructor only stores the views it is given.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.counters.counterslist.models.CounterListItemPassion;

public abstract class ItemPassionListVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  protected CounterListItemPassion mPassion;

  protected ItemPassionListVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
