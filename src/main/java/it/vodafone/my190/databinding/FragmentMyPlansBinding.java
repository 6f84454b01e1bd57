/*
 * Base type for the plans screen binding. It exposes a Compose host view, two frame containers, a
 * scroll view, a spacer, a placeholder view, a recycler view and the binding of an included error
 * layout. It also declares three bindable variables with abstract setters: active offers view
 * model, fragment manager and deep link executor. Static inflate methods build the
 * fragment_my_plans layout and return its binding.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.databinding.LayoutProductsServicesErrorBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel;

public abstract class FragmentMyPlansBinding extends ViewDataBinding {
  /**
   * View that hosts Compose content inside this view hierarchy.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout primaryFrame;

  @NonNull
  public final FrameLayout secondaryFrame;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spacer;

  /**
   * Bindable variable written by setActiveOffersViewModel.
   */
  @Bindable
  protected ActiveOffersViewModel mActiveOffersViewModel;

  /**
   * Bindable variable written by setFragmentManager.
   */
  @Bindable
  protected FragmentManager mFragmentManager;

  /**
   * Binding object of the included error layout rather than a view, so that layout's views and
   * variables are reached through it.
   */
  @NonNull
  public final LayoutProductsServicesErrorBinding errorBinding;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bindable variable written by setDeepLinkExecutor.
   */
  @Bindable
  protected DeepLinkExecutor mDeepLinkExecutor;

  /**
   * The constructor only stores the views and the included binding it is given; the variables stay
   * null until their setters run.
   */
  protected FragmentMyPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, FrameLayout primaryFrame, FrameLayout secondaryFrame,
      NestedScrollView scrollView, Space spacer, LayoutProductsServicesErrorBinding errorBinding,
      View placeholderView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.primaryFrame = primaryFrame;
    this.secondaryFrame = secondaryFrame;
    this.scrollView = scrollView;
    this.spacer = spacer;
    this.errorBinding = errorBinding;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
  }

  public abstract void setActiveOffersViewModel(@Nullable ActiveOffersViewModel activeOffersViewModel);

  public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);

  public abstract void setDeepLinkExecutor(@Nullable DeepLinkExecutor deepLinkExecutor);

  @NonNull
  public static FragmentMyPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; call the four-argument form to supply a
    // different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Leaves inflating and binding fragment_my_plans to the library, then casts the result to this
    // type.
    return (FragmentMyPlansBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_plans, root, attachToRoot, component);
  }
}
