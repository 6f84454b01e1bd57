/*
 * Base holder for the product detail card item, exposing its action button, ComposeView, icon and
 * four text views as public final fields. Two model values, a ProductDetailCard and a
 * ProductDeactivationRequestInterface, are kept in protected fields and set through abstract
 * setters. The static inflate methods build the binding from the item_product_detail_card layout
 * with the default component or one supplied by the caller.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.activeoffers.models.ProductDetailCard;
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationRequestInterface;

public abstract class ItemProductDetailCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * A ComposeView, so part of this card's content can be Jetpack Compose UI hosted inside the
   * view-based layout.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Kept apart from mProductDetail, so the deactivation handler can be set or replaced without
   * changing the card data.
   */
  protected ProductDeactivationRequestInterface mDeactivationRequest;

  protected ProductDetailCard mProductDetail;

  /**
   * The action button is the last parameter even though it is the first field; a subclass must
   * pass the views in this parameter order.
   */
  protected ItemProductDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, AppCompatTextView descriptionText, AppCompatImageView iconView,
      AppCompatTextView priceText, AppCompatTextView subtitleText, AppCompatTextView titleText,
      AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.composeView = composeView;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setDeactivationRequest(@Nullable ProductDeactivationRequestInterface deactivationRequest);

  public abstract void setProductDetail(@Nullable ProductDetailCard productDetail);

  @NonNull
  public static ItemProductDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, as with LayoutInflater.
    return inflateInternal(inflater, R.layout.item_product_detail_card, root, attachToRoot, component);
  }
}
