package it.vodafone.my190.binding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.PlaceholderResolver;
import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.model.net.preferences.ActionListItem;
import it.vodafone.my190.presentation.impostazioni.PreferencesFragment;

/**
 * Binds one settings row. The label shows the item title after placeholder resolution, and tapping
 * the row hands the item to the presenter.
 */
public class SettingsRowBinding extends SettingsItemBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.b_2 sIncludes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set until the constructor's g() runs. Bit 0x1 is the item, 0x2 the
     * label formatter, 0x4 the presenter and 0x8 a full rebind.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    private final View.OnClickListener rowClickListener;


    static {
        viewsWithIds = new SparseIntArray();
        // Only the icon needs an id lookup. Slot 2 of the bindings array becomes the image view
        // passed to the base.
        viewsWithIds.put(R.id.row_icon, 2);
    }
    public SettingsRowBinding(android.databinding.e bindingComponent, View root) {
        // 3 view slots: 0 is the root layout, 1 the label and 2 the icon.
        this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, viewsWithIds));
    }
    private SettingsRowBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        a(root);

        // listeners
        rowClickListener=new ItemClickListener(this,1);
        g();
    }
    @Override
    public void g() {
        // Overwrites any pending bits with the rebind bit alone. f() treats 0x8 as part of mask
        // 0xb, so a rebind also refreshes the label.
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        j();
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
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
            dirtyFlags |= 0x1L;
        }
        a(19);
        super.j();
    }

    public void setLabelFormatter(PlaceholderResolver router) {
        this.router = router;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        a(20);
        super.j();
    }

    public void setPresenter(PreferencesFragment.WeakClickHandler presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        a(21);
        super.j();
    }

    @Override
    protected void f() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter running during this pass
        // marks the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionListItem item = this.item;
        PlaceholderResolver router = this.router;
        PreferencesFragment.WeakClickHandler presenter = this.presenter;

        String propTitleGetResolveTextItemProp = null;

        // 0xb is item (0x1), formatter (0x2) and rebind (0x8). A presenter change (0x4) leaves the
        // label alone, because the presenter is read only at click time.
        if ((dirtyFlags & 0xbL) != 0) {
            String propTitleGet = null;

            if (item != null) {
                // read item.title
                propTitleGet = item.getTitle();
            }

            // With no formatter the label is set to null even when the item has a title.
            if (router != null) {
                // resolve the placeholders of item.title
                propTitleGetResolveTextItemProp = router.resolveText(propTitleGet);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(rowClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.a.e.a(this.label, propTitleGetResolveTextItemProp);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {

        ActionListItem item = this.item;
        PreferencesFragment.WeakClickHandler presenter = this.presenter;

        // Fields are read at click time, so a presenter set after binding is used. The item may be
        // null and is passed on unchanged.
        boolean weakClickHandlerNotNull = (presenter != null);
        if (weakClickHandlerNotNull) {

            presenter.openLink(item);
        }

    }

    /**
     * This binding observes no fields, so no change notification ever marks it dirty.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
