/*
 * Declares the binding for the fragment_middle_cards layout: the pager view plus a view model slot
 * that only the subclass's setViewModel fills. The static inflate and bind methods resolve the
 * layout to this type, and each short form calls its longer overload with DataBindingUtil's
 * default component.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.customview.SwipingCallbackViewPager;
import it.vodafone.my190.middlecards.MiddleCardsViewModel;

/**
 * Abstract binding for fragment_middle_cards (declared with the class name
 * MiddleCardsFragmentBinding): the pager of the middle cards.
 */
public abstract class MiddleCardsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipingCallbackViewPager middleCardsPager;

  /**
   * Stays null until setViewModel runs; getViewModel returns whatever was last stored here.
   */
  protected MiddleCardsViewModel mViewModel;

  protected MiddleCardsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipingCallbackViewPager middleCardsPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.middleCardsPager = middleCardsPager;
  }

  public abstract void setViewModel(@Nullable MiddleCardsViewModel viewModel);

  @Nullable
  public MiddleCardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MiddleCardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiddleCardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_middle_cards and returns the binding tied to that layout; root and
    // attachToRoot follow LayoutInflater's rules.
    return ViewDataBinding.<MiddleCardsFragmentBinding>inflateInternal(inflater, R.layout.fragment_middle_cards, root, attachToRoot, component);
  }

  @NonNull
  public static MiddleCardsFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiddleCardsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MiddleCardsFragmentBinding)bind(component, view, R.layout.fragment_middle_cards);
  }
}
