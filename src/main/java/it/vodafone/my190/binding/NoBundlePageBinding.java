/*
 * Declares the icon, title and subtitle views of a page and the view model bound to them; the
 * constructor stores the views and the concrete binding implements setViewModel.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.vodafone.my190.presentation.counters.no_bundle_page.NoBundlePageViewModel;

public abstract class NoBundlePageBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  protected NoBundlePageViewModel mViewModel;

  protected NoBundlePageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Implemented in NoBundlePageBindingImpl, which also sets the view-model dirty bit and requests
   * a rebind.
   */
  public abstract void setViewModel(NoBundlePageViewModel viewModel);
}
