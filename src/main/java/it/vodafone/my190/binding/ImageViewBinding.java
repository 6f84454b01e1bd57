/*
 * Exposes the single ImageView of an image layout and keeps an image name variable; the setter is
 * abstract, so a subclass decides how a new name is stored and applied.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageViewBinding extends ViewDataBinding {
  protected String mImageName;

  public final ImageView imageView;

  protected ImageViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImageName(String imageName);
}
