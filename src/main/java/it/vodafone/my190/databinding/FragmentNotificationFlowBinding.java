/*
 * Declares the binding type for the notification-flow layout. It exposes the image, title,
 * subtitle, linear container and recycler views plus a NotificationFlowViewModel variable whose
 * setter subclasses implement. Callers create it through the inflate methods, which inflate
 * fragment_notification_flow and return the matching binding.
 */
package it.vodafone.my190.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.notification.notificationflow.NotificationFlowViewModel;

public abstract class FragmentNotificationFlowBinding extends ViewDataBinding {

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final LinearLayoutCompat linearLayout;

  public final RecyclerView recyclerView;

  protected NotificationFlowViewModel mViewModel;

  protected FragmentNotificationFlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, AppCompatTextView titleView,
      AppCompatTextView subtitleView, LinearLayoutCompat linearLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(NotificationFlowViewModel notificationFlowViewModel);

  public static FragmentNotificationFlowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot is passed through unchanged, so with false
    // the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNotificationFlowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the fixed layout and builds its binding, which is why the cast to
    // this type holds.
    return (FragmentNotificationFlowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_flow, root, attachToRoot, component);
  }
}
