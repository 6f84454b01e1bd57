/*
 * Declares the badge layout's two views and its bindable NotificationBadgeModel, leaves setModel
 * to a subclass, and inflates the binding from R.layout.view_notification_badge.
 */
package com.lorrania.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.R;
import com.lorrania.foundation.ui.notificationbadge.NotificationBadgeModel;

public abstract class ViewNotificationBadgeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final TextView badgeText;

  /**
   * Changed only through setModel, so the subclass can mark its dirty bit and rebind; getModel
   * just returns it.
   */
  @Bindable
  protected NotificationBadgeModel model;

  protected ViewNotificationBadgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout badgeLayout, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout = badgeLayout;
    this.badgeText = badgeText;
  }

  public abstract void setModel(@Nullable NotificationBadgeModel model);

  public NotificationBadgeModel getModel() {
      return model;
  }

  /**
   * Delegates to the four-argument inflate with the default DataBindingComponent, which is null
   * unless one was set.
   */
  @NonNull
  public static ViewNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the badge is not added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_notification_badge, root, attachToRoot, component);
  }
}
