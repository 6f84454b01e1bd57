/*
 * Declares the views and variables of the SIM selector item layout for a subclass to fill in. The
 * constructor receives nine resolved views and keeps each in a final field. The getters return the
 * protected mItem, mClickHandler and mViewModel fields, which stay null until a subclass assigns
 * them. inflate and bind create or attach an instance for sim_selector_item, using the default
 * component unless one is passed in.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.domain.user.UserItem;
import it.vodafone.my190.presentation.simselector.SimSelectorClickHandler;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModel;

/**
 * Abstract binding for sim_selector_item: one SIM row with its number, label and icon, and the
 * nickname editor (edit text with edit and confirm buttons, and a view that takes the focus back).
 */
public abstract class SimSelectorItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final AppCompatImageView editNicknameButton;

  @NonNull
  public final AppCompatTextView currentSimLabel;

  @NonNull
  public final ImageView simIcon;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatTextView msisdnText;

  @NonNull
  public final AppCompatImageView confirmNicknameButton;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final View focusView;

  protected UserItem mItem;

  protected SimSelectorClickHandler mClickHandler;

  protected SimSelectorViewModel mViewModel;

  /**
   * Views are assigned once, in this parameter order; several share a type, so a swapped argument
   * would still compile and wire the wrong view.
   */
  protected SimSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout editLayout, AppCompatImageView editNicknameButton,
      AppCompatTextView currentSimLabel, ImageView simIcon, AppCompatEditText nameEdit,
      AppCompatTextView msisdnText, AppCompatImageView confirmNicknameButton,
      ConstraintLayout itemContainer, View focusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editLayout = editLayout;
    this.editNicknameButton = editNicknameButton;
    this.currentSimLabel = currentSimLabel;
    this.simIcon = simIcon;
    this.nameEdit = nameEdit;
    this.msisdnText = msisdnText;
    this.confirmNicknameButton = confirmNicknameButton;
    this.itemContainer = itemContainer;
    this.focusView = focusView;
  }

  /**
   * Abstract; getUserItem returns mItem, so it reflects a call here only if the subclass
   * implementation assigns that field.
   */
  public abstract void setUserItem(@Nullable UserItem userItem);

  @Nullable
  public UserItem getUserItem() {
    return mItem;
  }

  /**
   * Same pattern as setUserItem: getClickHandler reads mClickHandler, which only a subclass can
   * fill.
   */
  public abstract void setClickHandler(@Nullable SimSelectorClickHandler clickHandler);

  @Nullable
  public SimSelectorClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * getViewModel likewise returns mViewModel as a subclass left it.
   */
  public abstract void setViewModel(@Nullable SimSelectorViewModel viewModel);

  @Nullable
  public SimSelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SimSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sim_selector_item and returns its binding; the type argument gives
    // the typed result without a cast.
    return ViewDataBinding.<SimSelectorItemBinding>inflateInternal(inflater, R.layout.sim_selector_item, root, attachToRoot, component);
  }

  @NonNull
  public static SimSelectorItemBinding bind(@NonNull View view) {
    // Attaches to a view that has already been inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimSelectorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from sim_selector_item.
    return (SimSelectorItemBinding)bind(component, view, R.layout.sim_selector_item);
  }
}
