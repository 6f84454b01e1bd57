/*
 * Fills a notification dashboard card from a Notification and routes taps on the card to a
 * NotificationFlowClickHandler. Setting the notification marks bit 0x1, setting the click handler
 * marks 0x2, and invalidateAll sets 0x4. executeBindings reads the notification once and writes
 * text, visibility, icon and typefaces when 0x1 or 0x4 is set. One OnClickListener, created in the
 * constructor, is attached to the card only on a full bind. It calls back into
 * _internalCallbackOnClick, which reads the current fields at click time.
 */
package it.vodafone.my190.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorrania.mva10.framework.utils.BindingAdapters;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.notification.model.Notification;
import it.vodafone.my190.notification.notificationflow.NotificationFlowClickHandler;
import it.vodafone.my190.notification.notificationflow.bindingadapter.NotificationFlowBindingAdapterKt;

public class NotificationDashboardItemBindingImpl extends NotificationDashboardItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The inner item container has no binding expression, so it is found by its id and placed
        // at index 7 of the 8-slot bindings array; the other seven views are found by tag.
        sViewsWithIds.put(R.id.notification_item_container, 7);
    }
    /**
     * One listener object is reused for the card; its id 1 comes back as sourceId, which the
     * callback does not read.
     */
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public NotificationDashboardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NotificationDashboardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is watched; the notification is read
        // only when the variable itself is set.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[1]
                , (CardView) bindings[0]
                , (ConstraintLayout) bindings[7]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                );
        // The seven tagged views have their tags cleared; itemContainer was found by id, so it is
        // left as it is.
        this.statusImage.setTag(null);
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.dateText.setTag(null);
        this.actionText.setTag(null);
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
            // Bit 0x4 is the only one that reattaches the click listener, so it is set on
            // construction and by any later full invalidation.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean returnVal = true;
        // Variable ids 43 and 6 map to the two setters; any other id returns false.
        if (43 == variableId) {
            setNotification((Notification) variable);
        } else if (6 == variableId) {
            setClickHandler((NotificationFlowClickHandler) variable);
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

    public void setClickHandler(NotificationFlowClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x2 is in no mask that writes a view, so a new handler changes nothing on
            // screen; the click callback reads clickHandler directly when a tap arrives.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed local fields, no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        Notification notification = this.notification;
        // ClickHandler.handleNotificationClick(notification)
        NotificationFlowClickHandler clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // Without a handler the tap is dropped; with one, the handler receives whatever
        // notification is set at that moment, which may be null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.handleNotificationClick(notification);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change during this pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        int notificationIconRes = 0;
        boolean notificationSeen = false;
        String notificationTitle = null;
        String notificationSubtitle = null;
        String notificationBody = null;
        int statusImageVisibility = 0;
        int bodyTextVisibility = 0;
        int dateTextVisibility = 0;
        int actionTextVisibility = 0;
        Notification notification = this.notification;

        // Mask 0x5 covers a new notification or a full bind; a new click handler alone (0x2) skips
        // every view write.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null notification every value keeps its default: icon resource 0, unread, and
            // null texts that count as empty below. As a result statusImage shows, dateText and
            // actionText are GONE, and bodyText is INVISIBLE.
            if (notification != null) {
                notificationIconRes = notification.getIconRes();
                notificationSeen = notification.isRead();
                notificationTitle = notification.getTitle();
                notificationSubtitle = notification.getSubtitle();
                notificationBody = notification.getMessage();
            }

            // the extra dirty bits only record which branch was taken
            if((dirtyFlags & 0x5L) != 0) {
                if(notificationSeen) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // The status image shows only for unseen notifications.
            statusImageVisibility = (notificationSeen) ? View.GONE : View.VISIBLE;
            // Each check treats null and "" alike. For example, title "Offer", subtitle "" and
            // body null give dateText VISIBLE, actionText GONE and bodyText INVISIBLE.
            boolean titleEmpty = TextUtils.isEmpty(notificationTitle);
            boolean subtitleEmpty = TextUtils.isEmpty(notificationSubtitle);
            boolean bodyEmpty = TextUtils.isEmpty(notificationBody);
            if((dirtyFlags & 0x5L) != 0) {
                if(titleEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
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
            if((dirtyFlags & 0x5L) != 0) {
                if(bodyEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            dateTextVisibility = (titleEmpty) ? View.GONE : View.VISIBLE;
            actionTextVisibility = (subtitleEmpty) ? View.GONE : View.VISIBLE;
            // an empty body stays INVISIBLE so it keeps its space
            bodyTextVisibility = (bodyEmpty) ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.statusImage.setVisibility(statusImageVisibility);
            BindingAdapters.bindImageResource(this.iconImage, notificationIconRes);
            // bindAcousticDate fills titleText from the whole notification. The title string goes
            // to dateText and the subtitle to actionText, and each string sets its view's
            // visibility.
            NotificationFlowBindingAdapterKt.bindAcousticDate(this.titleText, notification);
            // The read flag sets the typefaces of bodyText and actionText through the two
            // adapters; the same flag hides the status image above.
            NotificationFlowBindingAdapterKt.setReadTypeface(this.bodyText, notificationSeen);
            TextViewBindingAdapter.setText(this.bodyText, notificationBody);
            this.bodyText.setVisibility(bodyTextVisibility);
            TextViewBindingAdapter.setText(this.dateText, notificationTitle);
            this.dateText.setVisibility(dateTextVisibility);
            TextViewBindingAdapter.setText(this.actionText, notificationSubtitle);
            this.actionText.setVisibility(actionTextVisibility);
            NotificationFlowBindingAdapterKt.setNotificationTypeface(this.actionText, notificationSeen);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only when 0x4 is set, that is on the first bind or after
            // invalidateAll, and it stays attached across later notification changes.
            this.container.setOnClickListener(mCallback1);
        }
    }
}
