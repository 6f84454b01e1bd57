/*
 * Declares the typed view holder for the notifications screen. It keeps public final references to
 * the app bar, collapsing toolbar, empty-state group and its icon and texts, the scroll
 * containers, the card and the recycler, plus a protected slot for the notifications view model. A
 * subclass looks up the views in the inflated layout and passes them through the constructor. It
 * also implements setViewModel, which stores the model and schedules a binding pass. The views are
 * fixed once built; afterward only the view model changes.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.vodafone.my190.notification.notifications.NotificationsViewModel;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    /**
     * A constraint Group, so one visibility change shows or hides every view it references
     * together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group emptyStateGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView emptyStateIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyStateSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyStateTitle;
    @NonNull
    public final android.widget.FrameLayout homeScrollContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationBackground;
    @NonNull
    public final androidx.core.widget.NestedScrollView notificationScroll;
    /**
     * The binding hides this card while the list is empty and shows emptyStateGroup in its place.
     */
    @NonNull
    public final androidx.cardview.widget.CardView notificationsCard;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView notificationsRecycler;
    // variables
    protected NotificationsViewModel mViewModel;

    protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.constraintlayout.widget.Group emptyStateGroup
        , androidx.appcompat.widget.AppCompatImageView emptyStateIcon
        , androidx.appcompat.widget.AppCompatTextView emptyStateSubtitle
        , androidx.appcompat.widget.AppCompatTextView emptyStateTitle
        , android.widget.FrameLayout homeScrollContent
        , androidx.constraintlayout.widget.ConstraintLayout notificationBackground
        , androidx.core.widget.NestedScrollView notificationScroll
        , androidx.cardview.widget.CardView notificationsCard
        , androidx.recyclerview.widget.RecyclerView notificationsRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.emptyStateGroup = emptyStateGroup;
        this.emptyStateIcon = emptyStateIcon;
        this.emptyStateSubtitle = emptyStateSubtitle;
        this.emptyStateTitle = emptyStateTitle;
        this.homeScrollContent = homeScrollContent;
        this.notificationBackground = notificationBackground;
        this.notificationScroll = notificationScroll;
        this.notificationsCard = notificationsCard;
        this.notificationsRecycler = notificationsRecycler;
    }

    /**
     * The typed entry point for the model, which is kept in mViewModel. Views update on the
     * following binding pass rather than during this call.
     */
    public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);
}
