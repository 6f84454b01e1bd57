/*
 * Abstract binding for a descriptive product-selector item that exposes its title, subtitle and
 * icon views and holds the bound content model. No setter is declared here; the Impl subclass
 * stores the model in mContent and applies it to the views.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.DescriptiveContent;

public abstract class ProductSelectorItemDescriptiveContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  /**
   * Written by the subclass's setContent and read once per binding pass.
   */
  @Bindable
  protected DescriptiveContent.Model mContent;

  protected ProductSelectorItemDescriptiveContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView subtitle, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
  }
}
