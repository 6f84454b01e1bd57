/*
 * Binds one settings row. The action-list item's title, passed through a placeholder resolver,
 * fills the label, and a click on the root layout calls the presenter's openLink with the item.
 * Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings() then
 * takes the bits and clears them under the lock, and writes only the views whose mask matches.
 * onItemClick reads the item and presenter fields when the click happens, so later setter calls
 * take effect without the listener being set again.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.PlaceholderResolver;
import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.model.net.preferences.ActionListItem;
import it.vodafone.my190.presentation.impostazioni.PreferencesFragment;

public class SettingsRowBinding extends SettingsItemBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the row icon in slot 2 of the bindings array so mapBindings() finds it by id even
     * though no expression uses it; slots 0 and 1 come from the layout's binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll() runs. Bit 0x1 is the item, 0x2 the
     * label formatter, 0x4 the presenter and 0x8 a full rebind.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    /**
     * Only source id 1 is handed out, so onItemClick does not check the id.
     */
    private final View.OnClickListener rowClickListener;


    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.row_icon, 2);
    }
    public SettingsRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of view slots: root layout, label and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewsWithIds));
    }
    private SettingsRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);

        // listeners
        rowClickListener=new ItemClickListener(this,1);
        // Starting from a full rebind means the first pass attaches the click listener and writes
        // the label.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Overwrites any pending bits with the rebind bit alone. executeBindings() treats 0x8 as part of mask
        // 0xb, so a rebind also refreshes the label.
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 19 :
                setSettingItem((ActionListItem) variable);
                return true;
            case 20 :
                setLabelFormatter((PlaceholderResolver) variable);
                return true;
            case 21 :
                setPresenter((PreferencesFragment.WeakClickHandler) variable);
                return true;
        }
        return false;
    }

    public void setSettingItem(ActionListItem item) {
        this.item = item;
        synchronized(this) {
            // 0x1 is inside mask 0xb, so a new item refreshes the label; the listener is left
            // alone because it needs 0x8.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setLabelFormatter(PlaceholderResolver router) {
        this.router = router;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setPresenter(PreferencesFragment.WeakClickHandler presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // 0x4 is in neither mask of executeBindings(), so a new presenter leads to a pass that
            // writes no view; the click callback reads this field directly.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setter that runs while views are being written sets
            // fresh bits and asks for another pass, so its change is not lost.
            this.dirtyFlags = 0;
        }
        ActionListItem item = this.item;
        PlaceholderResolver router = this.router;
        PreferencesFragment.WeakClickHandler presenter = this.presenter;

        String propTitleGetResolveTextItemProp = null;

        if ((dirtyFlags & 0xbL) != 0) {
            String propTitleGet = null;

            if (item != null) {
                // read item.title
                propTitleGet = item.getTitle();
            }

            // With a null router the label gets null even if the item has a title; with a null
            // item the resolver is called with null.
            if (router != null) {
                // resolve the placeholders of item.title
                propTitleGetResolveTextItemProp = router.resolveText(propTitleGet);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(rowClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, propTitleGetResolveTextItemProp);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {

        ActionListItem item = this.item;
        PreferencesFragment.WeakClickHandler presenter = this.presenter;

        boolean weakClickHandlerNotNull = (presenter != null);
        if (weakClickHandlerNotNull) {

            presenter.openLink(item);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this returns false.
        return false;
    }

}
