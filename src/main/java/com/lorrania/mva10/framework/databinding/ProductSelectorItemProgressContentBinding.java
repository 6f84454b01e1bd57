/*
 * Abstract binding for a progress product-selector item that holds three nested item bindings of
 * the same type, a Flow helper and the bound ProgressDataContent.Model. The nested bindings are
 * final and fixed at construction. The Impl subclass gives each one an item model taken from the
 * content.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models.defaults.ProgressDataContent;

public abstract class ProductSelectorItemProgressContentBinding extends ViewDataBinding {
  @NonNull
  public final ProductSelectorItemProgressContentItemBinding firstItem;

  @NonNull
  public final Flow itemsFlow;

  @NonNull
  public final ProductSelectorItemProgressContentItemBinding secondItem;

  @NonNull
  public final ProductSelectorItemProgressContentItemBinding thirdItem;

  /**
   * Written by the subclass's setContent; the three item models are read from it on each binding
   * pass.
   */
  @Bindable
  protected ProgressDataContent.Model mContent;

  protected ProductSelectorItemProgressContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProductSelectorItemProgressContentItemBinding firstItem, Flow itemsFlow,
      ProductSelectorItemProgressContentItemBinding secondItem,
      ProductSelectorItemProgressContentItemBinding thirdItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.itemsFlow = itemsFlow;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }
}
