/*
 * Base type for the menu screen binding. It exposes the root constraint layout, the menu recycler
 * view, the scroll view and the bindings of two included layouts, the top header and the SIM
 * selector. It also declares five bindable variables with abstract setters: view model, anchor
 * click handler, live event manager, user item and placeholder replacer. The implementing class
 * stores these and passes them on to the included bindings.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.PlaceHolderReplacer;
import it.vodafone.my190.domain.user.UserItem;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;
import it.vodafone.my190.presentation.menu.MenuViewModel;

public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final RecyclerView menuRecyclerView;

  /**
   * Binding of the included SIM selector layout rather than a view; it receives the user, the
   * event manager and the view model.
   */
  @NonNull
  public final MenuSimSelectorBinding simSelectorBinding;

  /**
   * Binding of the included top header layout; it receives the entries, placeholder replacer,
   * anchor handler and view model.
   */
  @NonNull
  public final MenuTopHeaderBinding topHeaderBinding;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The five bindable fields below are written only by the matching setters.
   */
  @Bindable
  protected MenuViewModel mViewModel;

  @Bindable
  protected AnchorClickHandler mAnchorClickHandler;

  @Bindable
  protected LiveEventManager mLiveEventManager;

  @Bindable
  protected UserItem mUserItem;

  @Bindable
  protected PlaceHolderReplacer mPlaceHolderReplacer;

  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout menuLayout, RecyclerView menuRecyclerView,
      MenuSimSelectorBinding simSelectorBinding, MenuTopHeaderBinding topHeaderBinding,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuLayout = menuLayout;
    this.menuRecyclerView = menuRecyclerView;
    this.simSelectorBinding = simSelectorBinding;
    this.topHeaderBinding = topHeaderBinding;
    this.scrollView = scrollView;
  }

  public abstract void setAnchorClickHandler(@Nullable AnchorClickHandler anchorClickHandler);

  public abstract void setLiveEventManager(@Nullable LiveEventManager liveEventManager);

  public abstract void setUserItem(@Nullable UserItem userItem);

  public abstract void setPlaceHolderReplacer(@Nullable PlaceHolderReplacer placeHolderReplacer);

  public abstract void setViewModel(@Nullable MenuViewModel viewModel);
}
