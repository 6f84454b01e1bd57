/*
 * Declares a menu-row binding: two image views, a text view and the root layout are held in final
 * fields that the constructor sets once, and a subclass supplies the binding logic.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.model.net.menu.model.MenuEntry;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;

public abstract class MenuRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * handler and entry hold the bound variables and are protected so that a subclass can store and
   * read them.
   */
  protected AnchorClickHandler handler;

  protected MenuEntry entry;

  protected MenuRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatImageView arrowView, AppCompatTextView titleView,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.titleView = titleView;
    this.rootView = rootView;
  }
}
