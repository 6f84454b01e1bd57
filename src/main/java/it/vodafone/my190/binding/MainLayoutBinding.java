/*
 * Declares the view references and variables for a main screen layout binding: a toolbar banner, a
 * header and the content are held as nested bindings, and every other entry is a plain view such
 * as containers, a progress bar, two text views and an animation view. A concrete subclass
 * resolves each view, passes it to the constructor and implements the three setters for the app
 * view model, the anchor presenter and the main presenter. The constructor links each of the three
 * nested bindings to this one, so their rebind requests are scheduled through this binding.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.main.MainPresenter;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public abstract class MainLayoutBinding extends ViewDataBinding {
  /**
   * Nested binding rather than a view; the constructor registers it as contained in this binding.
   */
  public final AlertBannerBinding toolbarBinding;

  public final LinearLayout linearContainer;

  public final RelativeLayout relativeContainer;

  public final ProgressBar progressBar;

  public final MyVodafoneTextView titleText;

  /**
   * Second nested binding, registered as contained like the toolbar.
   */
  public final MainBindingBase headerBinding;

  public final MyVodafoneTextView subtitleText;

  public final LottieAnimationView lottieAnimation;

  public final RelativeLayout bottomContainer;

  public final FrameLayout frameContainer;

  public final ConstraintLayout constraintContainer;

  public final FrameLayout bottomFrame;

  /**
   * Third nested binding, also registered as contained.
   */
  public final MainBinding contentBinding;

  public final FrameLayout footerFrame;

  protected AppViewModel mainViewModel;

  protected AnchorPresenter presentationViewModel;

  protected MainPresenter mainPresenter;

  protected MainLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AlertBannerBinding toolbarBinding, LinearLayout linearContainer,
      RelativeLayout relativeContainer, ProgressBar progressBar, MyVodafoneTextView titleText,
      MainBindingBase headerBinding, MyVodafoneTextView subtitleText,
      LottieAnimationView lottieAnimation, RelativeLayout bottomContainer,
      FrameLayout frameContainer, ConstraintLayout constraintContainer, FrameLayout bottomFrame,
      MainBinding contentBinding, FrameLayout footerFrame) {
    // _localFieldCount sizes the base class's table of observed fields; it is not used here
    // otherwise.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Registering the included toolbar binding as contained makes its rebind requests go through
    // this binding instead of being scheduled on their own; the header and content bindings get
    // the same treatment below.
    setContainedBinding(this.toolbarBinding);
    this.linearContainer = linearContainer;
    this.relativeContainer = relativeContainer;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.headerBinding = headerBinding;
    setContainedBinding(this.headerBinding);
    this.subtitleText = subtitleText;
    this.lottieAnimation = lottieAnimation;
    this.bottomContainer = bottomContainer;
    this.frameContainer = frameContainer;
    this.constraintContainer = constraintContainer;
    this.bottomFrame = bottomFrame;
    this.contentBinding = contentBinding;
    setContainedBinding(this.contentBinding);
    this.footerFrame = footerFrame;
  }

  /**
   * Abstract here; the concrete binding decides how the app view model is stored and when views
   * update, and the other two setters work the same way.
   */
  public abstract void setMainViewModel(AppViewModel mainViewModel);

  public abstract void setPresentationViewModel(AnchorPresenter presentationViewModel);

  public abstract void setMainPresenter(MainPresenter mainPresenter);
}
