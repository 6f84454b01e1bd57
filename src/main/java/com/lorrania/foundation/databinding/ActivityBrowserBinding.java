/*
 * Exposes the activity_browser root FrameLayout as container; the constructor passes component,
 * root and observed-field count to ViewDataBinding and stores the view.
 */
package com.lorrania.foundation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBrowserBinding extends ViewDataBinding {

  public final FrameLayout container;

  protected ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
