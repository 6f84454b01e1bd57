/*
 * Declares the views and bindable variables of a text counter row: an icon, a title, an enabled
 * Boolean and an ActiveOffersCounterModel. Subclasses supply the two setters. Both inflate methods
 * load R.layout.item_iservices_text_counter through inflateInternal and cast the result to this
 * type.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffers.models.ActiveOffersCounterModel;

public abstract class ItemIservicesTextCounterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected ActiveOffersCounterModel mModel;

  protected ItemIservicesTextCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setModel(@Nullable ActiveOffersCounterModel model);

  @NonNull
  public static ItemIservicesTextCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIservicesTextCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemIservicesTextCounterBinding)inflateInternal(inflater, R.layout.item_iservices_text_counter,
        root, attachToRoot, component);
  }
}
