/*
 * Binds one menu tariff row to a MenuItem2 and an AnchorPresenter: a clickable container, an icon,
 * an arrow image and a title. Each setter stores its value in a field inherited from
 * BaseCardBinding, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits, clears them under the object lock and pushes the title, colours, tint,
 * image and alpha to the views. The click listener is attached only on a full rebind, and it reads
 * the current presenter and item when the click happens.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class ItemTariffBinding extends BaseCardBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null, so mapBindings gets no included layouts and no extra id'd views, only the
     * four tagged views at indexes 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once with this binding as callback and id 1, and attached to the container only when
     * a full rebind runs.
     */
    private final View.OnClickListener mCallback;
    // 0x1: tariff changed, 0x2: handler changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ItemTariffBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are collected, and the private constructor casts them by index: container at
        // 0, arrow at 1, title at 2, icon at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTariffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (MyVodafoneTextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.icon.setTag(null);
        this.arrow.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        mCallback = new ItemClickListener(this, 1);
        // Runs last so the first executeBindings sees the full-rebind bit and binds every view,
        // including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 or 0x2 bit is dropped; 0x4 alone already
            // passes the 0x5 mask that gates view updates.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 selects the tariff and 2 the handler; any other id returns false to tell the caller
        // the variable was not taken.
        if (15 == variableId) {
            setTariff((MenuItem2) variable);
        } else if (2 == variableId) {
            setHandler((AnchorPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTariff(MenuItem2 Tariff) {
        this.item = Tariff;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setHandler(AnchorPresenter Handler) {
        this.presenter = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and resetting under the lock means a setter called during the
            // view updates marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MenuItem2 item = this.item;
        AnchorPresenter presenter = this.presenter;
        // 0x5 means the tariff changed or a full rebind is due; a handler change alone (0x2)
        // leaves it zero, and then no view is updated.
        long itemDirty = dirtyFlags & 0x5L;
        String arrowUrl = null;
        int iconTint = 0;
        String itemTitle;
        String itemIconUrl;
        boolean enabledForIcon;
        float arrowAlpha;
        int titleColor;
        boolean itemIconUrlNull;
        if (itemDirty != 0L) {
            boolean enabledForTitle;
            if (item != null) {
                itemTitle = item.getTitle();
                enabledForTitle = item.isEnabled();
                itemIconUrl = item.getIconUrl();
                enabledForIcon = item.isEnabled();
            } else {
                itemTitle = null;
                itemIconUrl = null;
                enabledForTitle = false;
                enabledForIcon = false;
            }
            if (itemDirty != 0L) {
                if (enabledForTitle) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (enabledForIcon) {
                    // 0x200 records a disabled item, which makes the code below read its action
                    // URL.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Enabled items get arrow alpha 0.4 and the darkerGreyAlpha40 title colour; disabled
            // or null items get 1.0 and darkerGrey.
            arrowAlpha = enabledForTitle ? 0.4f : 1.0f;
            titleColor = getColorFromResource(this.title,
                    enabledForTitle ? R.color.darkerGreyAlpha40 : R.color.darkerGrey);
            itemIconUrlNull = itemIconUrl == null;
            if ((dirtyFlags & 0x5L) != 0L) {
                if (itemIconUrlNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            itemTitle = null;
            itemIconUrl = null;
            arrowAlpha = 0.0f;
            titleColor = 0;
            itemIconUrlNull = false;
            enabledForIcon = false;
        }

        // the action url is only read when the item is not already flagged
        boolean highlightIcon;
        if ((dirtyFlags & 0x200L) != 0L) {
            highlightIcon = TextUtils.isEmpty(item != null ? item.getActionUrl() : null);
        } else {
            highlightIcon = false;
        }
        long bindDirty = dirtyFlags & 0x5L;
        // The image URL is the item's icon URL, left null when that is null, and it is loaded into
        // the arrow view.
        if (bindDirty != 0L && !itemIconUrlNull) {
            arrowUrl = itemIconUrl;
        }
        // The result is true when the item is enabled or its action URL is empty. A disabled item
        // with a non-empty action URL stays false and gets colorPrimary; a disabled item with a
        // null action URL gets redAlpha40.
        if (bindDirty != 0L) {
            if (enabledForIcon) {
                highlightIcon = true;
            }
            if (bindDirty != 0L) {
                if (highlightIcon) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            iconTint = getColorFromResource(this.icon,
                    highlightIcon ? R.color.redAlpha40 : R.color.colorPrimary);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            it.vodafone.my190.BindingUtils.setTint(this.icon, iconTint);
            it.vodafone.my190.BindingUtils.loadImage(this.arrow, arrowUrl);
            TextViewBindingAdapter.setText(this.title, itemTitle);
            this.title.setTextColor(titleColor);
            // View.setAlpha exists from API 11, so older builds skip it.
            if (getBuildSdkInt() >= 11) {
                this.arrow.setAlpha(arrowAlpha);
            }
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.container.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int id, View callbackArg_0) {
        // The click ignores its id because only one callback exists. With no presenter the click
        // does nothing, and a null item is passed on as it is.
        AnchorPresenter presenter = this.presenter;
        MenuItem2 item = this.item;
        if (presenter != null) {
            presenter.openFromMenu(item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is never a field change to react to.
        return false;
    }
}
