/*
 * Declares the typed view handles for the navigator header layout and holds the
 * NewsNavigatorViewModel it displays. Subclass constructors receive views that are already located
 * and pass the binding component, root and local-field count up to ViewDataBinding. setViewModel
 * is left to the subclass, which decides how a new model leads to a rebind.
 */
package it.vodafone.mynews.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModel;

public abstract class NavigatorHeaderLayoutBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatImageView menuButton;

  public final ConstraintLayout headerLayout;

  public final AppCompatImageView logoImage;

  public final AppCompatTextView subtitleText;

  /**
   * Written by the subclass's setViewModel and read when bindings execute.
   */
  protected NewsNavigatorViewModel mVm;

  protected NavigatorHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView menuButton, ConstraintLayout headerLayout,
      AppCompatImageView logoImage, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.menuButton = menuButton;
    this.headerLayout = headerLayout;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(NewsNavigatorViewModel vm);
}
