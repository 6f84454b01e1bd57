/*
 * Fills a notification list row from a Notification and forwards taps on the row to
 * NotificationsViewModel.onNotificationClicked. Bit 0x1 marks a new notification, 0x2 a new view
 * model and 0x4 a full bind. executeBindings writes texts, icon, colour and visibility only under
 * 0x1 or 0x4, and attaches the single click listener only under 0x4. Unread rows show both status
 * views and red body text; read rows hide both status views and use darker grey.
 */
package it.vodafone.my190.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.notification.model.Notification;
import it.vodafone.my190.notification.notifications.NotificationsViewModel;
import it.vodafone.my190.utils.BindingUtilsKt;

public class NotificationsListItemBindingImpl extends NotificationsListItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, all six views are found by their binding tags, which the constructor
        // then clears.
        sViewsWithIds = null;
    }
    // views
    private final AppCompatTextView statusText;
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public NotificationsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is watched, so changes inside the
        // notification do not refresh the row until setNotification is called again.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                );
        // The base class does not expose statusText, so it is kept here as a private field taken
        // from index 3.
        this.statusText = (AppCompatTextView) bindings[3];
        this.statusText.setTag(null);
        this.statusImage.setTag(null);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 attaches the click listener, so the constructor's call here is what wires
            // the row for taps.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean returnVal = true;
        // Ids 43 and 60 are accepted; any other id returns false.
        if (43 == variableId) {
            setNotification((Notification) variable);
        } else if (60 == variableId) {
            setViewModel((NotificationsViewModel) variable);
        } else {
            returnVal = false;
        }
        return returnVal;
    }

    public void setNotification(Notification Notification) {
        this.notification = Notification;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(NotificationsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 matches no view-writing mask; the view model is read only when a tap
            // arrives.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are registered.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        Notification notification = this.notification;
        // ViewModel.onNotificationClicked(notification)
        NotificationsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A tap before any view model is set does nothing; otherwise the view model receives the
        // current notification, which may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNotificationClicked(notification);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String notificationIconUrl = null;
        String notificationTitle = null;
        String notificationSubtitle = null;
        boolean notificationSeen = false;
        int statusVisibility = 0;
        int bodyTextColor = 0;
        int titleTextVisibility = 0;
        int bodyTextVisibility = 0;
        Notification notification = this.notification;

        // Mask 0x5 means a new notification or a full bind.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null notification leaves null texts and a null icon URL and counts as unread. Both
            // status views then show, the body colour is red, and titleText and bodyText are GONE.
            if (notification != null) {
                notificationIconUrl = notification.getIconUrl();
                notificationSeen = notification.isRead();
                notificationTitle = notification.getTitle();
                // The message is stored in notificationSubtitle and is what fills bodyText.
                notificationSubtitle = notification.getMessage();
            }

            // the extra dirty bits only record which branch was taken
            if((dirtyFlags & 0x5L) != 0) {
                if(notificationSeen) {
                        dirtyFlags |= 0x110L;
                }
                else {
                        dirtyFlags |= 0x88L;
                }
            }

            statusVisibility = (notificationSeen) ? View.GONE : View.VISIBLE;
            // The colour is resolved against bodyText from a resource id chosen by read state:
            // darkerGrey when read, red when unread.
            bodyTextColor = ViewDataBinding.getColorFromResource(this.bodyText,
                    (notificationSeen) ? R.color.darkerGrey : R.color.red);
            // Empty means null or "". For example, title "Bill" with an empty message keeps
            // titleText VISIBLE and sets bodyText to GONE, so the row collapses instead of keeping
            // the space.
            boolean titleEmpty = TextUtils.isEmpty(notificationTitle);
            boolean subtitleEmpty = TextUtils.isEmpty(notificationSubtitle);
            if((dirtyFlags & 0x5L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subtitleEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            titleTextVisibility = (titleEmpty) ? View.GONE : View.VISIBLE;
            bodyTextVisibility = (subtitleEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // statusText and statusImage share one visibility value, so they are always shown or
            // hidden together.
            this.statusText.setVisibility(statusVisibility);
            this.statusImage.setVisibility(statusVisibility);
            // R.drawable.ic_mail is passed along with the URL as the icon's placeholder.
            BindingUtilsKt.loadImageWithPlaceholder(this.iconImage, notificationIconUrl, R.drawable.ic_mail);
            TextViewBindingAdapter.setText(this.titleText, notificationTitle);
            this.titleText.setVisibility(titleTextVisibility);
            TextViewBindingAdapter.setText(this.bodyText, notificationSubtitle);
            this.bodyText.setTextColor(bodyTextColor);
            this.bodyText.setVisibility(bodyTextVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only under 0x4, so the same listener stays in place while
            // the notification changes.
            this.container.setOnClickListener(mCallback1);
        }
    }
}
