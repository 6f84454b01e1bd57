/*
 * Declares a binding over a card layout: ten views held in final fields that the constructor sets
 * once, and three variables (user, view model, event manager) whose setters a subclass must
 * implement.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.domain.user.UserItem;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.presentation.menu.MenuViewModel;

public abstract class MenuSimSelectorBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatTextView footerView;

  /**
   * Protected slots for the bound variables. Nothing in this class writes them, so their values
   * depend on the subclass's setters.
   */
  protected UserItem mUser;

  protected MenuViewModel mViewModel;

  protected LiveEventManager mEventManager;

  /**
   * Takes the ten views in the same order as the fields and stores them as given; _localFieldCount
   * passes straight to ViewDataBinding as the number of observable slots.
   */
  protected MenuSimSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CardView cardView, ImageView imageView, ConstraintLayout container,
      AppCompatTextView titleView, AppCompatImageView iconView, AppCompatTextView subtitleView,
      AppCompatTextView valueView, AppCompatTextView labelView, AppCompatTextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cardView = cardView;
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.footerView = footerView;
  }

  /**
   * Each setter accepts null; how the views change in response is left to the subclass.
   */
  public abstract void setUser(@Nullable UserItem user);

  public abstract void setViewModel(@Nullable MenuViewModel viewModel);

  public abstract void setEventManager(@Nullable LiveEventManager eventManager);
}
