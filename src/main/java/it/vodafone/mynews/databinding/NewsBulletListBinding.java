/*
 * Declares view handles for a bullet list block, made of a LinearLayout that holds the entries and
 * two text views, plus the NewsBulletList shown. getBulletList returns the stored value, and the
 * subclass implements setBulletList. The inflate overloads build the concrete binding for
 * news_bullet_list through inflateInternal.
 */
package it.vodafone.mynews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.R;
import it.vodafone.mynews.components.newsBulletList.model.NewsBulletList;

public abstract class NewsBulletListBinding extends ViewDataBinding {
  /**
   * Container for the entries; this binding sets no content on it.
   */
  public final LinearLayout listLayout;

  public final AppCompatTextView bulletTitleText;

  public final AppCompatTextView bulletBodyText;

  /**
   * Null until setBulletList is called.
   */
  protected NewsBulletList mBulletList;

  protected NewsBulletListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listLayout, AppCompatTextView bulletTitleText, AppCompatTextView bulletBodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.bulletTitleText = bulletTitleText;
    this.bulletBodyText = bulletBodyText;
  }

  public NewsBulletList getBulletList() {
    return mBulletList;
  }

  public abstract void setBulletList(NewsBulletList bulletList);

  public static NewsBulletListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static NewsBulletListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.news_bullet_list, root, attachToRoot, component);
  }
}
