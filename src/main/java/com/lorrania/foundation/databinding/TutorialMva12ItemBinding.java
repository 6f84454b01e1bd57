/*
 * Declares the views and bindable variables of the tutorial item layout, leaves the setters for
 * isFirst and item to a subclass, and offers inflate helpers that build the binding from
 * R.layout.tutorial_mva12_item.
 */
package com.lorrania.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorrania.foundation.R;
import com.lorrania.foundation.ui.tutorialView.TutorialItem;

/**
 * The public final fields give callers direct view references; they are set once, from the
 * constructor arguments the subclass unpacks.
 */
public abstract class TutorialMva12ItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineDescription;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final PlayerView playerView;

  /**
   * Read through getIsFirst and getItem and changed only through the abstract setters, so the
   * subclass can mark its dirty flags and rebind.
   */
  @Bindable
  protected Boolean isFirst;

  @Bindable
  protected TutorialItem item;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
   */
  protected TutorialMva12ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Guideline guideline, Guideline guidelineDescription,
      Guideline guidelineTitle, ImageView imageView, View divider, TextView descriptionText,
      ImageView previewImage, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.guideline = guideline;
    this.guidelineDescription = guidelineDescription;
    this.guidelineTitle = guidelineTitle;
    this.imageView = imageView;
    this.divider = divider;
    this.descriptionText = descriptionText;
    this.previewImage = previewImage;
    this.playerView = playerView;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  public Boolean getIsFirst() {
      return isFirst;
  }

  public abstract void setItem(@Nullable TutorialItem item);

  public TutorialItem getItem() {
      return item;
  }

  /**
   * Passes the default DataBindingComponent from DataBindingUtil, which is null unless one was
   * set.
   */
  @NonNull
  public static TutorialMva12ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TutorialMva12ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_mva12_item, root, attachToRoot, component);
  }
}
