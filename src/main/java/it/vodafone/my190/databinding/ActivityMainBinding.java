/*
 * Holds the view references and bound variables of the main activity layout and leaves the
 * variable setters to the implementing binding. The constructor receives every view already
 * located and stores it in a public final field, so callers reach views directly instead of
 * looking them up by id. The presenter, live event manager and anchor click handler sit in
 * protected fields that the setters fill. Setting one makes it readable to the layout's bound
 * expressions on the next binding pass.
 */
package it.vodafone.my190.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrania.mva10.framework.mva12.bottomnav.MVA12BottomNavCustomView;
import com.lorrania.mva10.framework.mva12.tobi.TobiContainerCustomView;

import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.main.MainPresenter;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;

/**
 * The three abstract setters are the only way to supply the bound variables.
 * ActivityMainBindingImpl implements each one by storing the value, marking it dirty and
 * requesting a rebind.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  public final MVA12BottomNavCustomView bottomNavMva12;

  /**
   * This field is the binding of an included layout rather than a plain view. Its variables and
   * pending bindings are driven through this outer binding.
   */
  public final BottomNavigationViewBinding bottomNavigationView;

  public final LinearLayout evaFeedbackContainer;

  public final FragmentContainerView fragmentContainer;

  public final RelativeLayout fullLoadingLayout;

  public final ProgressBar fullLoadingProgress;

  public final AppCompatTextView headerText;

  public final AppCompatTextView subtitleText;

  public final LottieAnimationView lottieProgress;

  public final RelativeLayout feedbackLayout;

  public final FrameLayout overlayFrame;

  public final FragmentContainerView overlayContainer;

  public final TobiContainerCustomView tobiContainer;

  protected MainPresenter mPresenter;

  protected LiveEventManager mEventManager;

  protected AnchorClickHandler mAnchorClickHandler;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementation passes 7,
   * one per LiveData or included binding it watches.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MVA12BottomNavCustomView bottomNavMva12, BottomNavigationViewBinding bottomNavigationView,
      LinearLayout evaFeedbackContainer, FragmentContainerView fragmentContainer,
      RelativeLayout fullLoadingLayout, ProgressBar fullLoadingProgress,
      AppCompatTextView headerText, AppCompatTextView subtitleText,
      LottieAnimationView lottieProgress, RelativeLayout feedbackLayout, FrameLayout overlayFrame,
      FragmentContainerView overlayContainer, TobiContainerCustomView tobiContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavMva12 = bottomNavMva12;
    this.bottomNavigationView = bottomNavigationView;
    this.evaFeedbackContainer = evaFeedbackContainer;
    this.fragmentContainer = fragmentContainer;
    this.fullLoadingLayout = fullLoadingLayout;
    this.fullLoadingProgress = fullLoadingProgress;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.lottieProgress = lottieProgress;
    this.feedbackLayout = feedbackLayout;
    this.overlayFrame = overlayFrame;
    this.overlayContainer = overlayContainer;
    this.tobiContainer = tobiContainer;
  }

  public abstract void setPresenter(MainPresenter presenter);

  public abstract void setLiveEventManager(LiveEventManager eventManager);

  public abstract void setAnchorClickHandler(AnchorClickHandler anchorClickHandler);
}
