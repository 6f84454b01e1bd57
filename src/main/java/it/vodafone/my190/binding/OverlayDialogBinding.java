/*
 * Abstract binding for an overlay dialog layout. It exposes the dialog's frames, icons, image,
 * Lottie animation and title text, and declares setters for the view model and dialog handler for
 * a concrete subclass to implement and bind. The overlay fragment variable is only stored and
 * returned here.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.presentation.dialog.OverlayPresenter;
import it.vodafone.my190.presentation.dialog.OverlayViewModel;
import it.vodafone.my190.presentation.dialog.OverlayFragment;

public abstract class OverlayDialogBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final ImageView image;
    public final FrameLayout topFrame;
    public final AppCompatImageView closeIcon;
    public final FrameLayout bottomFrame;
    public final ConstraintLayout container;
    public final AppCompatImageView badgeIcon;
    public final LottieAnimationView animation;
    public final FrameLayout contentFrame;
    public final AppCompatTextView titleText;
  /**
   * View model and dialog handler for the subclass's binding logic; nothing in this class writes
   * them.
   */
  protected OverlayViewModel mViewModel;
  protected OverlayPresenter mDialogHandler;

  /**
   * The subclass supplies views it has already located. _localFieldCount is the number of
   * observable slots that subclass tracks.
   */
  protected OverlayDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, ImageView image, FrameLayout topFrame,
      AppCompatImageView closeIcon, FrameLayout bottomFrame, ConstraintLayout container,
      AppCompatImageView badgeIcon, LottieAnimationView animation, FrameLayout contentFrame,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.image = image;
    this.topFrame = topFrame;
    this.closeIcon = closeIcon;
    this.bottomFrame = bottomFrame;
    this.container = container;
    this.badgeIcon = badgeIcon;
    this.animation = animation;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
  }

  public abstract void setViewModel(OverlayViewModel ViewModel);

  public abstract void setDialogHandler(OverlayPresenter DialogHandler);

  /**
   * Layout variable that no expression reads: the binding only holds it for the screen.
   */
  protected OverlayFragment mOverlayView;

  /**
   * A plain store with no dirty flag and no rebind request, so setting it never refreshes any
   * view.
   */
  public void setOverlayView(OverlayFragment overlayView) {
    this.mOverlayView = overlayView;
  }

  /**
   * Returns the value last stored, or null if it was never set.
   */
  public OverlayFragment getOverlayView() {
    return mOverlayView;
  }
}
