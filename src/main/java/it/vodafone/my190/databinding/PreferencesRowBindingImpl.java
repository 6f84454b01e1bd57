/*
 * Binds one preferences row. The title is the item's title passed through the placeholder
 * replacer, and a click on the row layout forwards the item to the click handler. Each setter sets
 * its own bit and requests a rebind. executeBindings recomputes the title when the replacer, item
 * or full-rebind bit is set, and attaches the click listener only on a full rebind. Clicks come
 * back through _internalCallbackOnClick, which reads the item and handler fields as they are at
 * that moment.
 */
package it.vodafone.my190.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.vodafone.my190.R;

public class PreferencesRowBindingImpl extends PreferencesRowBinding implements it.vodafone.my190.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Only the icon is found by resource id, at slot 2; the row layout at slot 0 and the title at
     * slot 1 are the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_icon, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rowLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public PreferencesRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    private PreferencesRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rowLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.rowTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new it.vodafone.my190.generated.callback.OnClickListener(this, 1);
        // The listener is created before this call, so the first pass, which sees the full-rebind
        // bit, can attach it; source id 1 is the only click source this binding creates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x8 only; because 0x8 is inside the 0xb mask, the title is recomputed
                // anyway.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 52, 23 and 5 are the ones the matching setters report through notifyPropertyChanged;
        // any other id returns false.
        if (52 == variableId) {
            setPlaceHolderReplacer((it.vodafone.my190.PlaceHolderReplacer) variable);
        }
        else if (23 == variableId) {
            setItem((it.vodafone.my190.model.net.configuration.preferences.ActionListItem) variable);
        }
        else if (5 == variableId) {
            setClickHandler((it.vodafone.my190.preferences.PreferencesFragment.PreferencesClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(it.vodafone.my190.preferences.PreferencesFragment.PreferencesClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 lies outside the 0xb mask, so a new handler changes no view; the click
            // callback reads the field directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setItem(it.vodafone.my190.model.net.configuration.preferences.ActionListItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setPlaceHolderReplacer(it.vodafone.my190.PlaceHolderReplacer PlaceHolderReplacer) {
        this.placeHolderReplacer = PlaceHolderReplacer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.vodafone.my190.PlaceHolderReplacer placeHolderReplacer = this.placeHolderReplacer;
        java.lang.String ActionListItemTitleJavaLangString = null;
        it.vodafone.my190.model.net.configuration.preferences.ActionListItem item = this.item;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPlaceHolderReplacerBPutTitle = null;
        // 0xb covers replacer, item and full rebind; the title is recomputed only for those.
        if ((dirtyFlags & 0xbL) != 0) {



                if (item != null) {
                    // read item.getTitle()
                    ActionListItemTitleJavaLangString = item.getTitle();
                }


            // With a null replacer the title stays null even when the item has one; a null item
            // still calls replacePlaceholders, passing a null title.
            if (placeHolderReplacer != null) {
                androidxDatabindingViewDataBindingSafeUnboxPlaceHolderReplacerBPutTitle = placeHolderReplacer.replacePlaceholders(ActionListItemTitleJavaLangString);
            }
        }
        if((dirtyFlags & 0x8L) != 0) {
            // Attached once, on the full rebind; the listener object never changes, only the
            // fields its callback reads.
            this.rowLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                TextViewBindingAdapter.setText(this.rowTitle, androidxDatabindingViewDataBindingSafeUnboxPlaceHolderReplacerBPutTitle);
        }
    }

    /**
     * sourceId is not checked because the only listener was created with id 1. Item and handler
     * are read at click time; with no handler the click is dropped, and a null item is passed on
     * as is.
     */
    @Override
    public final void  _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickHandlerJavaLangObjectNull = false;
        it.vodafone.my190.model.net.configuration.preferences.ActionListItem item = this.item;
        it.vodafone.my190.preferences.PreferencesFragment.PreferencesClickHandler clickHandler = this.clickHandler;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onItemClick(item);
        }
    }

    // dirty flag: 0x1 replacer, 0x2 item, 0x4 click handler, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
