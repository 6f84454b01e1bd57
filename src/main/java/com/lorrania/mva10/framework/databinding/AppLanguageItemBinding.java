/*
 * Abstract binding for the app_language_item layout: it holds the row's icon, text and radio
 * button views and the AppLanguageItemModel last bound to them. Static inflate helpers build the
 * concrete subclass through ViewDataBinding.inflateInternal. setModel is left to that subclass,
 * which stores the model in mAppLanguageItem and schedules a rebind, and getModel returns whatever
 * was last stored there.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.settings.models.AppLanguageItemModel;

public abstract class AppLanguageItemBinding extends ViewDataBinding {
  public final AppCompatImageView languageIcon;

  public final TextView languageText;

  public final AppCompatRadioButton languageRadioButton;

  /**
   * Null until setModel is called; the subclass reads it on each binding pass.
   */
  protected AppLanguageItemModel mAppLanguageItem;

  protected AppLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView languageIcon, TextView languageText,
      AppCompatRadioButton languageRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageIcon = languageIcon;
    this.languageText = languageText;
    this.languageRadioButton = languageRadioButton;
  }

  public abstract void setModel(AppLanguageItemModel model);

  public AppLanguageItemModel getModel() {
    return mAppLanguageItem;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot keeps LayoutInflater's meaning, where
   * true adds the inflated view to root.
   */
  public static AppLanguageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AppLanguageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding class tied to
    // R.layout.app_language_item.
    return (AppLanguageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_language_item, root, attachToRoot, component);
  }
}
