/*
 * Declares the views and variables of a notification dashboard item layout for its binding
 * implementation: a status image, an icon, a card container with an inner ConstraintLayout, and
 * four text views. The notification and the click handler sit in protected fields, which the
 * subclass reads during binding and on clicks. The view references are final and stay fixed once
 * the constructor stores them.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.notification.model.Notification;
import it.vodafone.my190.notification.notificationflow.NotificationFlowClickHandler;

public abstract class NotificationDashboardItemBinding extends ViewDataBinding {

    protected Notification notification;
    protected NotificationFlowClickHandler clickHandler;
    public final AppCompatImageView statusImage;
    public final AppCompatImageView iconImage;
    public final CardView container;
    public final ConstraintLayout itemContainer;
    public final AppCompatTextView titleText;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView actionText;

    /**
     * localFieldCount is passed on to ViewDataBinding, which sizes its table of observed fields
     * from it; the caller supplies the views already looked up.
     */
    protected NotificationDashboardItemBinding(Object bindingComponent, View view0, int localFieldCount
              , AppCompatImageView statusImage
              , AppCompatImageView iconImage
              , CardView container
              , ConstraintLayout itemContainer
              , AppCompatTextView titleText
              , AppCompatTextView bodyText
              , AppCompatTextView dateText
              , AppCompatTextView actionText) {
        super(bindingComponent, view0, localFieldCount);
              this.statusImage = statusImage;
              this.iconImage = iconImage;
              this.container = container;
              this.itemContainer = itemContainer;
              this.titleText = titleText;
              this.bodyText = bodyText;
              this.dateText = dateText;
              this.actionText = actionText;
          }
}
