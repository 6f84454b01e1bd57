/*
 * Forwards each view click to one shared Listener, tagged with the clickId fixed at construction,
 * so a single listener can serve several views.
 */
package com.lorrania.mva10.framework.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
  final Listener listener;
  final int clickId;

  public OnClickListener(Listener listener, int clickId) {
    this.listener = listener;
    this.clickId = clickId;
  }

  @Override public void onClick(View view) {
    listener.onViewClicked(clickId, view);
  }

  /**
   * Implementations branch on clickId to tell which view was clicked.
   */
  public interface Listener {
    void onViewClicked(int clickId, View view);
  }
}
