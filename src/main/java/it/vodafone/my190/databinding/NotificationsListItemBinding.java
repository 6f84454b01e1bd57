/*
 * Declares the views and variables of a notification list row for its binding implementation:
 * status and icon images, a ConstraintLayout container, and title and body text views. The
 * notification and the view model are protected fields that the subclass fills from its setters
 * and reads during binding and on clicks.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.notification.model.Notification;
import it.vodafone.my190.notification.notifications.NotificationsViewModel;

public abstract class NotificationsListItemBinding extends ViewDataBinding {

    protected Notification notification;
    protected NotificationsViewModel viewModel;
    public final AppCompatImageView statusImage;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;

    /**
     * Stores the looked-up views once and hands localFieldCount to ViewDataBinding unchanged.
     */
    protected NotificationsListItemBinding(Object bindingComponent, View view0, int localFieldCount
              , AppCompatImageView statusImage
              , AppCompatImageView iconImage
              , ConstraintLayout container
              , AppCompatTextView titleText
              , AppCompatTextView bodyText) {
        super(bindingComponent, view0, localFieldCount);
              this.statusImage = statusImage;
              this.iconImage = iconImage;
              this.container = container;
              this.titleText = titleText;
              this.bodyText = bodyText;
          }
}
