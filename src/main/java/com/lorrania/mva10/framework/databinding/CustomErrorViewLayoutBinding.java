/*
 * Abstract binding that exposes the views of an error panel: arrow and main icons, the description
 * text, the try-again text and its container. It holds no variables, so callers use it only to
 * reach these views; the constructor stores the ones the subclass maps.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CustomErrorViewLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView errorArrow;

  public final AppCompatImageView errorIcon;

  public final TextView errorDescription;

  public final TextView errorTryAgainText;

  public final LinearLayout tryAgainContainer;

  protected CustomErrorViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView errorArrow, AppCompatImageView errorIcon,
      TextView errorDescription, TextView errorTryAgainText, LinearLayout tryAgainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorArrow = errorArrow;
    this.errorIcon = errorIcon;
    this.errorDescription = errorDescription;
    this.errorTryAgainText = errorTryAgainText;
    this.tryAgainContainer = tryAgainContainer;
  }
}
