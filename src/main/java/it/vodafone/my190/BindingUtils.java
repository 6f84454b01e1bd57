/*
 * Static view helpers for loading images, animating visibility, setting a top margin, tint, expiry
 * text, text color, HTML text, and rounded or gradient backgrounds. Image loading goes to
 * BitmapLoader. Color strings are parsed with Color.parseColor; a failed parse is ignored in
 * setTextColor, and in the background helpers it is logged through Logger2 under TAG while the
 * view keeps its old background.
 */
package it.vodafone.my190;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.transition.AutoTransition;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.core.widget.ImageViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.vodafone.my190.core.BitmapLoader;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.model.utils.Utils;

public class BindingUtils {

  private static String TAG = "l";

  /**
   * A null url skips the load and leaves whatever image the view already shows.
   */
  public static void loadImage(ImageView iv, String url) {
    if (url != null) {
      BitmapLoader.loadImage(url, iv);
    }
  }

  public static void loadImageFromUrl(ImageView iv, String url) {
    if (url != null) {
      BitmapLoader.loadImage(url, iv);
    }
  }

  public static void loadImage(ImageView iv, String url, int errorResource) {
    // Only the view is null-checked; the url goes to BitmapLoader as it is, null included.
    if (iv != null) {
      BitmapLoader.loadImageWithPlaceholder(url, iv, errorResource);
    }
  }

  public static void loadImageWithPlaceholder(ImageView iv, String url, int errorResource) {
    if (iv != null) {
      BitmapLoader.loadImageWithFallback(url, iv, errorResource);
    }
  }

  public static void setVisibilityAnimated(View view, Integer newState, Integer transitionDuration, Boolean isTransitionCurved) {
    // newState must not be null, because the comparison unboxes it; nothing happens when the
    // visibility already matches.
    if (view.getVisibility() != newState) {
      TransitionSet transitionSet = new TransitionSet();
      Transition transition;
      // A curved transition uses AutoTransition, which fades and changes bounds; otherwise the
      // view only fades.
      if (isTransitionCurved != null && isTransitionCurved) {
        transition = new AutoTransition();
      } else {
        transition = new Fade();
      }

      if (transitionDuration != null) {
        transition.setDuration(transitionDuration);
      }

      // The delayed transition has to start before the visibility change so the change is
      // animated, and the view's parent must be a ViewGroup.
      TransitionManager.beginDelayedTransition((ViewGroup) view.getParent(), transitionSet.addTransition(transition));
      view.setVisibility(newState);
    }
  }

  public static void setTopMargin(ViewGroup viewGroup, float marginTop) {
    if (viewGroup != null) {
      ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
      if (layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, (int) marginTop, 0, 0);
      }
    }
  }

  public static void setTint(ImageView imageView, int color)
  {
    // A color of 0 is skipped, so any existing tint stays.
    if (imageView != null && color != 0)
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
  }

  public static void setExpiryText(TextView textView, InboxMessage message) {
    // Starts empty, so a null message or a date that cannot be formatted clears any old text.
    String text = "";
    if (message != null) {
      String expDate = Utils.formatDate(message.getExpirationDate());
      if (expDate != null)
        text = "Scadenza " + expDate;
    }
    textView.setText(text);
  }

  public static void setTextColor(TextView textView, String hexColor, Integer defaultColor)
  {
    if (hexColor != null) {
      try {
        // An unparsable hex string leaves the color unchanged; the default is used only when
        // hexColor is null.
        textView.setTextColor(Color.parseColor(hexColor));
      } catch (Throwable tr) {
      }
    } else if (defaultColor != null)
      textView.setTextColor(defaultColor);
  }

  public static void setFormattedText(TextView textView, String htmlText) {
    if (htmlText != null)
      textView.setText(Utils.formatHtml(htmlText));
  }

  public static void setBackgroundStyle(TextView field, String border, String color, Float strokeWidth) {
    try {
      // The stroke is 1 px unless strokeWidth is given, and that value is truncated, so 2.9
      // becomes 2.
      int borderWidth = 1;
      GradientDrawable background = new GradientDrawable();
      background.setCornerRadius(field.getContext().getResources().getDimensionPixelSize(R.dimen.alert_button_corner_radius));
      if (!TextUtils.isEmpty(color)) {
        background.setColor(Color.parseColor(color));
      }
      if (!TextUtils.isEmpty(border)) {
        if (strokeWidth != null) {
          borderWidth = strokeWidth.intValue();
        }
        // The stroke is drawn only when a border color is given.
        background.setStroke(borderWidth, Color.parseColor(border));
      }
      // Nothing is applied if parsing throws before this line, because the catch only logs.
      field.setBackground(background);
    }
    catch (Throwable t) {
      Logger2.info(TAG, "Error formatting TextView. " + t);
    }

  }

  public static void setBackgroundGradient(View view, String colorFrom, float alphaFrom, String colorTo, float alphaTo,
                                 GradientDrawable.Orientation orientation) {
    // Both colors are needed; if either is empty the background is left as it was.
    if (!TextUtils.isEmpty(colorFrom) && !TextUtils.isEmpty(colorTo)) {
      try {
        final int[] colors = new int[2];
        // Each color string is normalized before parsing, then given its own alpha.
        colors[0] = Utils.applyAlpha(Color.parseColor(Utils.normalizeColor(colorFrom)), alphaFrom);
        colors[1] = Utils.applyAlpha(Color.parseColor(Utils.normalizeColor(colorTo)), alphaTo);

        view.setBackground(new GradientDrawable(orientation, colors));
      } catch (Throwable t) {
        Logger2.info(TAG, "Error setting background gradient. " + t);
      }
    }
  }

}
