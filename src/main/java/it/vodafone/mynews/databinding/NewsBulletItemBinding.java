/*
 * Declares view handles for one bullet entry (text, image and root LinearLayout) and holds the
 * NewsBulletList it belongs to. The value is exposed through getBulletList, and the subclass
 * implements setBulletList. The static inflate overloads create the concrete binding for
 * news_bullet_item, using the default binding component unless the caller passes one.
 */
package it.vodafone.mynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;
import it.vodafone.mynews.components.newsBulletList.model.NewsBulletList;

public abstract class NewsBulletItemBinding extends ViewDataBinding {
  public final AppCompatTextView bulletText;

  public final AppCompatImageView bulletImage;

  public final LinearLayout rootLayout;

  /**
   * Holds whatever was last passed to setBulletList and is null until then.
   */
  protected NewsBulletList mBulletList;

  protected NewsBulletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bulletText, AppCompatImageView bulletImage, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletText = bulletText;
    this.bulletImage = bulletImage;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the stored value as is; it does not reflect any view state.
   */
  public NewsBulletList getBulletList() {
    return mBulletList;
  }

  public abstract void setBulletList(NewsBulletList bulletList);

  public static NewsBulletItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NewsBulletItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_bullet_item, root, attachToRoot, component);
  }
}
