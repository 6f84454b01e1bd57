/*
 * Declares the gallery item binding: it exposes the item's ImageView and holds the URL that a
 * concrete binding loads into it after setImageUrl.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class GalleryItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  /**
   * Last URL given to setImageUrl; the concrete binding reads it on each rebind.
   */
  protected String imageUrl;

  protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImageUrl(String imageUrl);
}
