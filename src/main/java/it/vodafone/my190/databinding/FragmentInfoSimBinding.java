/*
 * Base type for the SIM info screen binding. It holds the scroll view, the recycler view and an
 * InfoSimViewModel variable. Its static inflate methods build the fragment_info_sim layout and
 * return the binding.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.iservices.infosim.viewmodel.InfoSimViewModel;

public abstract class FragmentInfoSimBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView infoSimRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bindable variable that the subclass writes in setViewModel.
   */
  @Bindable
  protected InfoSimViewModel mViewModel;

  protected FragmentInfoSimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, RecyclerView infoSimRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.infoSimRecyclerView = infoSimRecyclerView;
  }

  public abstract void setViewModel(@Nullable InfoSimViewModel viewModel);

  @NonNull
  public static FragmentInfoSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; call the four-argument form to supply a
    // different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfoSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Leaves inflating and binding fragment_info_sim to the library, then casts the result to this
    // type.
    return (FragmentInfoSimBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_sim, root, attachToRoot, component);
  }
}
