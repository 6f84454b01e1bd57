/*
 * Declares view handles for a gallery card (two images, a CardView and a ConstraintLayout),
 * together with the NewsGallery shown and an item click callback. Both values have getters here,
 * while their setters are left to a subclass. The inflate overloads create the concrete binding
 * for news_gallery, using the default binding component when none is passed.
 */
package it.vodafone.mynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;
import it.vodafone.mynews.components.newsGallery.model.NewsGallery;

import kotlin.jvm.functions.Function1;

public abstract class NewsGalleryBinding extends ViewDataBinding {
  public final AppCompatImageView galleryImage;

  public final CardView galleryCard;

  public final ConstraintLayout galleryLayout;

  public final AppCompatImageView galleryImage2;

  /**
   * A raw Kotlin one-argument function type, so neither its argument nor its return type is
   * checked at compile time; it is null until setOnItemClick is called.
   */
  protected Function1 mOnItemClick;

  protected NewsGallery mGallery;

  protected NewsGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView galleryImage, CardView galleryCard, ConstraintLayout galleryLayout,
      AppCompatImageView galleryImage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryImage = galleryImage;
    this.galleryCard = galleryCard;
    this.galleryLayout = galleryLayout;
    this.galleryImage2 = galleryImage2;
  }

  public abstract void setOnItemClick(Function1 onItemClick);

  public NewsGallery getGallery() {
    return mGallery;
  }

  public abstract void setGallery(NewsGallery gallery);

  public static NewsGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NewsGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_gallery, root, attachToRoot, component);
  }

  /**
   * Returns the stored callback as is, possibly null.
   */
  public Function1 getOnItemClick() {
    return mOnItemClick;
  }
}
