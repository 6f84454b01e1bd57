/*
 * Binds a menu row to a MenuEntry and an AnchorClickHandler. The setters set bit 0x1 (handler) or
 * 0x2 (entry), and invalidateAll sets 0x4. executeBindings copies the title and subtitle, shows
 * the row only when an entry is set and tints the icon by whether the entry has an action URL. On
 * a full pass it also applies fixed text colors and the row click listener. A click passes the
 * current entry to the current handler.
 */
package it.vodafone.my190.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.model.net.menu.model.MenuEntry;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;
import it.vodafone.my190.utils.BindingUtilsKt;

public class MenuSubtitledRowBindingImpl extends MenuSubtitledRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline has an id but no binding, so it takes slot 4 of the bindings array.
        sViewsWithIds.put(R.id.menuRowSubGuidelineId, 4);
    }
    @Nullable
    private final View.OnClickListener mCallback0;

    public MenuSubtitledRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four bound views at 0 to 3 and the guideline at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuSubtitledRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[4]
            );
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.rowLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it to the row.
        mCallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it is inside mask 0x6 and is the only bit in mask
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 matches the handler setter's notifyPropertyChanged and 30 the entry setter's; any
        // other id returns false.
        if (6 == variableId) {
            setAnchorClickHandler((AnchorClickHandler) variable);
        }
        else if (30 == variableId) {
            setMenuEntry((MenuEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnchorClickHandler(@Nullable AnchorClickHandler AnchorClickHandler) {
        this.mAnchorClickHandler = AnchorClickHandler;
        synchronized(this) {
            // Bit 0x1 is in neither 0x6 nor 0x4, so a new handler updates no view; only clicks
            // read it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setMenuEntry(@Nullable MenuEntry MenuEntry) {
        this.mMenuEntry = MenuEntry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MenuEntry menuEntry = mMenuEntry;
        String menuEntryGetSubtitle;
        String menuEntryGetTitle;
        int menuRowIconColor;
        int rowLayoutVISIBLERowLayoutGONE;
        // 0x6 means the entry changed or a full rebind is pending.
        long entryDirty = dirtyFlags & 0x6L;
        if (entryDirty != 0L) {
            boolean hasMenuEntry = menuEntry != null;
            if (entryDirty != 0L) {
                // Marker bits 0x8 to 0x40 are only set on the local copy to record which branch
                // was taken.
                dirtyFlags |= hasMenuEntry ? 0x40L : 0x20L;
            }
            String menuEntryGetActionUrl;
            if (menuEntry != null) {
                menuEntryGetSubtitle = menuEntry.getSubtitle();
                menuEntryGetTitle = menuEntry.getTitle();
                menuEntryGetActionUrl = menuEntry.getActionUrl();
            } else {
                menuEntryGetSubtitle = null;
                menuEntryGetTitle = null;
                menuEntryGetActionUrl = null;
            }
            // A null entry hides the row (GONE) and clears both texts.
            rowLayoutVISIBLERowLayoutGONE = hasMenuEntry ? View.VISIBLE : View.GONE;
            boolean isIsActionUrlEmpty = TextUtils.isEmpty(menuEntryGetActionUrl);
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= isIsActionUrlEmpty ? 0x10L : 0x8L;
            }
            // Example: an action URL that is null or "" tints the icon with redAlpha40, and any
            // other URL with colorPrimary. A null entry also gives redAlpha40, but its row is
            // GONE.
            menuRowIconColor = getColorFromResource(icon, isIsActionUrlEmpty ? R.color.redAlpha40 : R.color.colorPrimary);
        } else {
            menuEntryGetSubtitle = null;
            menuEntryGetTitle = null;
            menuRowIconColor = 0;
            rowLayoutVISIBLERowLayoutGONE = 0;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
                BindingUtilsKt.setImageTint(this.icon, menuRowIconColor);
                TextViewBindingAdapter.setText(this.subtitle, menuEntryGetSubtitle);
                TextViewBindingAdapter.setText(this.title, menuEntryGetTitle);
                this.rowLayout.setVisibility(rowLayoutVISIBLERowLayoutGONE);
        }
        // Runs only on a full pass, because these colors and the listener do not depend on any
        // input.
        if ((dirtyFlags & 0x4L) != 0L) {
                this.subtitle.setTextColor(getColorFromResource(this.subtitle, R.color.darkerGrey));
                this.title.setTextColor(getColorFromResource(this.title, R.color.darkerGrey));
                this.rowLayout.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        AnchorClickHandler anchorClickHandler = mAnchorClickHandler;
        MenuEntry menuEntry = mMenuEntry;
        if (anchorClickHandler != null) {
            anchorClickHandler.handleMenuEntry(menuEntry);
        }
    }

    /**
     * All bits start set, but the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
