package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;

import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.presentation.notifications.NotificationsViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

/**
 * Base binding class for a notification list item.
 *
 * @see NotificationsViewModel
 */
public abstract class NotificationItemBaseBinding
        extends ViewDataBinding {

    /**
     * Unread indicator.
     */
    public final AppCompatImageView indicator;

    /**
     * Notification icon.
     */
    public final AppCompatImageView icon;

    /**
     * List item container for single notification object tapping.
     */
    public final ConstraintLayout container;

    /**
     * Chevron to go to detail.
     */
    public final AppCompatImageView chevron;

    /**
     * Text of the element.
     */
    public final MyVodafoneTextView detailText;

    /**
     * Date format text.
     */
    public final AppCompatTextView dateText;

    /**
     * Title label.
     */
    public final AppCompatTextView titleText;

    /**
     * Divider view.
     */
    public final View divider;

    /**
     * View model handling the item interactions.
     */
    protected NotificationsViewModel viewModel;

    /**
     * Bound notification message.
     */
    protected InboxMessage item;

    /**
     * Constructor with explicit arguments.
     *
     * @param bindingComponent  the binding component.
     * @param root              the container view.
     * @param max               the number of observed fields.
     * @param indicator         the unread indicator.
     * @param icon              the notification icon.
     * @param container         the single cell view.
     * @param chevron           the detail chevron.
     * @param detailText        the text description.
     * @param dateText          the format date element.
     * @param titleText         the cell title.
     * @param divider           the divider line.
     */
    protected NotificationItemBaseBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            int max,
            AppCompatImageView indicator,
            AppCompatImageView icon,
            ConstraintLayout container,
            AppCompatImageView chevron,
            MyVodafoneTextView detailText,
            AppCompatTextView dateText,
            AppCompatTextView titleText,
            View divider) {

        // max goes to the superclass unchanged. NotificationItemBinding passes 0 because it
        // registers no live data fields.
        super(bindingComponent, root, max);

        // The eight views are fixed here for the life of the binding. Only item and viewModel
        // change afterwards, through the subclass setters.
        this.indicator = indicator;
        this.icon = icon;
        this.container = container;
        this.chevron = chevron;
        this.detailText = detailText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.divider = divider;
    }
}
