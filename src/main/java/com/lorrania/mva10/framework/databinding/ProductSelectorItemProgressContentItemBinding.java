/*
 * Abstract binding for one progress row that exposes its title, subtitle, Flow, icon and
 * progress-bar views and the bound ItemModel. setItem is abstract, so the parent binding can set
 * the model through this type alone. getItem returns the last value stored in mItem, which is null
 * until a model is set.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent;

public abstract class ProductSelectorItemProgressContentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * In the Impl subclass this is the view with id first_row.
   */
  @NonNull
  public final Flow itemsFlow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected ProgressDataContent.Model.ItemModel mItem;

  protected ProductSelectorItemProgressContentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView subtitle, Flow itemsFlow, ImageView icon,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.itemsFlow = itemsFlow;
    this.icon = icon;
    this.progressBar = progressBar;
  }

  public abstract void setItem(@Nullable ProgressDataContent.Model.ItemModel item);

  public ProgressDataContent.Model.ItemModel getItem() {
      return mItem;
  }
}
