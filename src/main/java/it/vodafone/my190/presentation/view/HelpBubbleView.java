/*
 * A clickable help bubble whose icon comes from a shared avatar source and whose background is
 * black or white by style. The style comes from the first styled attribute at creation and can be
 * changed later with the margins through setBubbleParams. While attached, it listens on the avatar
 * source and redraws the icon on each change. A tap records a tracking label, through the injected
 * tracker if one is set, then opens the action URI stored under "virtualAssistant", through the
 * deep link executor when set, otherwise by opening the URL directly.
 */
package it.vodafone.my190.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.databinding.Observable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.R;
import it.vodafone.my190.StyleResources;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.TrackingPaths;
import it.vodafone.my190.domain.u.AvatarSource;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.store.ActionUrlStore;

public class HelpBubbleView extends FrameLayout {

  private ImageView iconView;
  private View containerView;
  /**
   * Null in edit mode; each use checks isInEditMode first.
   */
  private AvatarSource bubbleSource;
  private String bubbleType;
  /** Set by the hybrid screen's binding; when set they track the tap and open the link. */
  private it.vodafone.my190.tealium.TealiumTracker tealiumTracker;
  private it.vodafone.my190.deeplinking.DeepLinkExecutor deepLinkExecutor;

  /**
   * Reacts to any property id by reloading the whole drawable.
   */
  private Observable.OnPropertyChangedCallback iconLoadListener = new Observable.OnPropertyChangedCallback() {
    @Override public void onPropertyChanged(Observable sender, int propertyId) {
      if (iconView != null && !isInEditMode()) {
        iconView.setImageDrawable(bubbleSource.getDrawable());
      }
    }
  };

  public HelpBubbleView(final Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HelpBubbleView(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initViews(attrs);
  }

  private void initViews(AttributeSet attrs) {
    View mainFrame = LayoutInflater.from(getContext()).inflate(R.layout.view_help_bubble, this);
    containerView  = mainFrame.findViewById(R.id.view_help_bubble_container);
    iconView       = (ImageView) mainFrame.findViewById(R.id.view_help_bubble_icon);
    if (!isInEditMode()) {
      this.bubbleSource = ComponentHolder.getInstance().provideAvatarSource();
    }
    TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, StyleResources.SwitchStyleable.HelpBubbleView, 0, 0);
    try {
      // Index 0 of the styleable is the bubble type; a missing attribute gives null, which selects
      // the white background.
      bubbleType = a.getString(0);
    } finally {
      a.recycle();
    }
    setBubbleType(bubbleType);

    setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        // The label is built from "VA" and "StickyLabel".
        String fullLabel = TrackingPaths.PageNameBuilder.joinPath("VA", "StickyLabel");
        if (tealiumTracker != null) {
          tealiumTracker.trackAction(fullLabel);
        } else {
          AnalyticsTracker.getInstance().trackPageName(fullLabel);
        }
        android.net.Uri uri = ActionUrlStore.getInstance().getActionUri("virtualAssistant");
        // With no stored URI the tap only records tracking.
        if (uri != null && deepLinkExecutor != null) {
          deepLinkExecutor.execute(uri, null, null);
        } else if (uri != null) {
          DeepLinkUtils.openUrl(getContext(), uri.toString());
        }
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    if (!isInEditMode()) {
      // Paired with removal in onDetachedFromWindow, so the icon updates only while attached.
      bubbleSource.addListener(iconLoadListener);
    }
    super.onAttachedToWindow();
  }

  @Override protected void onDetachedFromWindow() {
    if (!isInEditMode()) {
      bubbleSource.removeListener(iconLoadListener);
    }
    super.onDetachedFromWindow();
  }

  public void setBubbleParams(BubbleParams params){
    // Null params are ignored. The margin setters cast to ConstraintLayout.LayoutParams, so the
    // view must already sit in a ConstraintLayout.
    if(params == null) return;
    setRightMargin(params.rightMargin);
    setTopMargin(params.topMargin);
    setBubbleType(params.bubbleType);
    // Posted so the layout request runs after the current pass instead of inside it.
    post(new Runnable() {
      @Override public void run() {
        requestLayout();
      }
    });
  }

  public void setTealiumTracker(it.vodafone.my190.tealium.TealiumTracker tealiumTracker) {
    this.tealiumTracker = tealiumTracker;
  }

  public void setDeepLinkExecutor(it.vodafone.my190.deeplinking.DeepLinkExecutor deepLinkExecutor) {
    this.deepLinkExecutor = deepLinkExecutor;
  }

  private void setBubbleType(String bubbleType) {
    // Only "1" in any case picks the black bubble; anything else, null included, gives white.
    if("1".equalsIgnoreCase(bubbleType)){
      containerView.setBackgroundResource(R.drawable.cloud_black_bubble);
    }else{
      containerView.setBackgroundResource(R.drawable.cloud_white_bubble);
    }
    if (!isInEditMode()) {
      iconView.setImageDrawable(bubbleSource.getDrawable());
    }
  }

  private void setRightMargin(int rightMargin) {
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
    // Keeps the current top margin and zeroes left and bottom; setTopMargin keeps the right margin
    // the same way, so both values survive either order.
    layoutParams.setMargins(0,layoutParams.topMargin,rightMargin,0);
  }

  private void setTopMargin(int topMargin) {
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
    layoutParams.setMargins(0,topMargin,layoutParams.rightMargin,0);
  }

  /**
   * Defaults give the black bubble with no margins.
   */
  public static class BubbleParams {
    public String bubbleType = "1";
    public int rightMargin = 0;
    public int topMargin = 0;
  }
}
