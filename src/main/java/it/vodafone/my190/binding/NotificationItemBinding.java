package it.vodafone.my190.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.model.net.notifications.model.InboxMessage;
import it.vodafone.my190.presentation.notifications.NotificationsViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

/**
 * Binding class for a notification list item.
 */
public class NotificationItemBinding
        extends NotificationItemBaseBinding
        implements ItemClickListener.ItemClickCallback {

    @SuppressWarnings("unused")
    private static final IncludedLayouts sIncludes = null;

    @SuppressWarnings({"all", "unused"})
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps two layout ids to indices 7 and 8 of the bindings array. The private constructor
        // reads those as chevron and divider, so ids, indices and casts change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_list_item_detail_indicator, 7);
        sViewsWithIds.put(R.id.view, 8);
    }

    /**
     * Flags of the bindings still to be executed.
     */
    private long mDirtyFlags = -1L;

    /**
     * Listener used to handle notification "click" from user.
     */
    private final View.OnClickListener onClickListener;

    /**
     * Constructor with explicit arguments.
     *
     * @param bindingComponent  the binding component.
     * @param root              the container view.
     */
    public NotificationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 covers bindings indices 0 through 8, which the private constructor reads.
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor.
     * Create and set up all the components.
     * Finally mark all bindings as pending.
     */
    private NotificationItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings)
    {
        // 0 observed fields: this row reads plain getters of item and registers no live data,
        // matching the empty switch in onFieldChange(int, Object, int).
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[7],
                (MyVodafoneTextView) bindings[6],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4]
                , (View) bindings[8]);

        // Index 3 is the badge, held only by this class and not by the base binding.
        this.badge = (AppCompatTextView) bindings[3];
        this.badge.setTag(null);
        this.indicator.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.detailText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // onItemClick ignores the source id and always forwards to onNotificationClicked.
        onClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Badge object indicator of read/unread state.
     */
    private final AppCompatTextView badge;

    /**
     * Marks all bindings as pending and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, 0x1 is item and 0x2 is viewModel.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    /**
     * Returns whether there are pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Sets the variable with the given id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((InboxMessage) variable);
        } else if (23 == variableId) {
            setViewModel((NotificationsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets the notification message, marks it dirty, notifies the change and requests a rebind.
     */
    public void setItem(InboxMessage var) {
        this.item = var;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Sets the view model, marks it dirty, notifies the change and requests a rebind.
     */
    public void setViewModel(NotificationsViewModel var) {
        this.viewModel = var;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * No live data component is observed, so no change is handled.
     *
     * @param localFieldId      the index of the observed field.
     * @param observable        the reference to the live data component.
     * @param fieldId           the id of the changed property.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Assign values, colors and visibility to the item views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // localize variables for thread safety
        // item
        InboxMessage item = this.item;
        // viewModel
        NotificationsViewModel viewModel = this.viewModel;
        // item.localMarker
        String itemLocalMarker = null;
        // item.message
        String itemMessage = null;
        // item.title
        String itemTitle = null;
        // TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE
        int itemTitleTextUtilsIsEmpty1Visi = 0;
        // TextUtils.isEmpty(item.title)
        boolean itemTitleTextUtilsIsEmpty2 = false;
        // item.isRead()
        boolean itemIsRead = false;
        // itemIsRead ? R.color.darkerGrey : R.color.red
        int itemIsReadRDarkerGreyRRedColor = 0;
        // TextUtils.isEmpty(item.message)
        boolean itemMessageTextUtilsIsEmpty2 = false;
        // color resolved from itemIsRead ? R.color.darkerGrey : R.color.red
        int colorIsReadRColorDarkerGreyRColorRed = 0;
        // itemIsRead ? View.GONE : View.VISIBLE
        int itemIsReadViewGoneViewVisible = 0;
        // TextUtils.isEmpty(item.message) ? View.GONE : View.VISIBLE
        int itemMessageTextUtilsIsEmpty1Visi1 = 0;

        // 0x5 means item changed or a full rebind. 0x2 is absent because a new viewModel changes
        // no view: onItemClick reads it when the click happens.
        if ((dirtyFlags & 0x5L) != 0) {
            // With item null every value keeps its default. isRead false shows the badge and
            // indicator and gives the title the red colour. TextUtils.isEmpty(null) is true, so
            // dateText and titleText are hidden.
            if (item != null) {
                // read item.isRead()
                itemIsRead = item.isRead();
                // read item.message
                itemMessage = item.getMessage();
                // read item.localMarker
                itemLocalMarker = item.getLocalMarker();
                // read item.title
                itemTitle = item.getTitle();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsRead) {
                    // The bits from 0x8 to 0x400 set in this block stay in the local copy and are
                    // never read later.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
            }
            // read itemIsRead ? View.GONE : View.VISIBLE
            itemIsReadViewGoneViewVisible = itemIsRead ? View.GONE : View.VISIBLE;
            // read itemIsRead ? R.color.darkerGrey : R.color.red
            itemIsReadRDarkerGreyRRedColor = (itemIsRead) ? (R.color.darkerGrey) : (R.color.red);
            // resolve the color resource against the title view
            colorIsReadRColorDarkerGreyRColorRed = getColorFromResource(this.titleText, itemIsReadRDarkerGreyRRedColor);
            // read TextUtils.isEmpty(item.message)
            itemMessageTextUtilsIsEmpty2 = TextUtils.isEmpty(itemMessage);
            // read TextUtils.isEmpty(item.title)
            itemTitleTextUtilsIsEmpty2 = TextUtils.isEmpty(itemTitle);
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemMessageTextUtilsIsEmpty2) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemTitleTextUtilsIsEmpty2) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read TextUtils.isEmpty(item.message) ? View.GONE : View.VISIBLE
            itemMessageTextUtilsIsEmpty1Visi1 = itemMessageTextUtilsIsEmpty2 ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE
            itemTitleTextUtilsIsEmpty1Visi = itemTitleTextUtilsIsEmpty2 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.badge.setVisibility(itemIsReadViewGoneViewVisible);
            this.indicator.setVisibility(itemIsReadViewGoneViewVisible);
            BindingUtils.loadImage(this.icon, itemLocalMarker, R.drawable.ic_mail);
            BindingUtils.setExpiryText(this.detailText, item);
            // dateText shows item.getMessage() and is hidden when that text is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemMessage);
            this.dateText.setVisibility(itemMessageTextUtilsIsEmpty1Visi1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            this.titleText.setTextColor(colorIsReadRColorDarkerGreyRColorRed);
            this.titleText.setVisibility(itemTitleTextUtilsIsEmpty1Visi);
        }
        // The listener does not depend on item, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(onClickListener);
        }
    }
    // callback impl for onItemClick interface
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        InboxMessage item = this.item;
        // viewModel
        NotificationsViewModel viewModel = this.viewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

            // item is read when the click happens and may be null. A null viewModel ignores the
            // click.
            viewModel.onNotificationClicked(item);
        }
    }
}
