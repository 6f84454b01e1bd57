/*
 * Declares the view fields and the view model slot for the overlay_item layout. It also inflates
 * that layout into a concrete binding, which implements setViewModel to push a
 * BannerOverlayItemViewModel into the views.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemViewModel;

public abstract class OverlayItemBinding extends ViewDataBinding {

  public final Barrier barrier;

  public final View iconContainer;

  public final View alertBackground;

  public final AppCompatTextView primaryLabel;

  public final AppCompatTextView secondaryLabel;

  public final AppCompatTextView titleText;

  public final AppCompatImageView iconImage;

  public final MaterialCardView cardView;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView footnoteText;

  /**
   * Holds the view model last given to setViewModel. It is protected so the concrete binding can
   * read it while binding.
   */
  protected BannerOverlayItemViewModel mViewModel;

  /**
   * Passes the local field count to ViewDataBinding and stores each view exactly once. The fields
   * are final, so the views cannot be replaced afterward.
   */
  protected OverlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View iconContainer, View alertBackground,
      AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel,
      AppCompatTextView titleText, AppCompatImageView iconImage, MaterialCardView cardView,
      AppCompatTextView descriptionText, AppCompatTextView footnoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.iconContainer = iconContainer;
    this.alertBackground = alertBackground;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.descriptionText = descriptionText;
    this.footnoteText = footnoteText;
  }

  /**
   * The concrete binding stores the model here and schedules the views to update.
   */
  public abstract void setViewModel(BannerOverlayItemViewModel viewModel);

  public static OverlayItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OverlayItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the overlay_item layout and returns the binding created for it.
    // When attachToRoot is true, the inflated view is also added to root.
    return ((OverlayItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.overlay_item, root, attachToRoot, bindingComponent));
  }
}
