/*
 * Binds a menu card (a container, an icon and a title) to a MenuItem2 and an AnchorPresenter. Each
 * setter records which input changed as a bit in dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits, then pushes the item's icon, its title and an alpha derived
 * from its enabled flag into the views. A click on the container goes through an ItemClickListener
 * back to onItemClick. onItemClick reads the current item and presenter at click time and hands
 * the item to the presenter.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class CardBinding extends CardBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * The layout has no included layouts and no views that have ids but no expressions, so
     * mapBindings collects only the three tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener callback;

    /**
     * Bit 0x1 marks an item change, 0x2 a presenter change and 0x4 a full rebind. The field starts
     * with every bit set, and the constructor's invalidateAll then replaces that with 0x4.
     */
    private long dirtyFlags = -1;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // Three binding slots: index 0 is the container, 1 the icon and 2 the title, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (MyVodafoneTextView) bindings[2]);
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so any pending item or presenter bits are folded into the
            // full-rebind bit 0x4, which every check in executeBindings includes.
            dirtyFlags = 4;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 15 is the binding variable id for item and 2 for presenter. Any other id returns false,
        // telling the caller that this layout does not declare that variable.
        if (15 == variableId) {
            setItem((MenuItem2) variable);
        }
        else if (2 == variableId) {
            setPresenter((AnchorPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(MenuItem2 item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, but no view reads the presenter in executeBindings. It only matters when a
     * click arrives.
     */
    public void setPresenter(AnchorPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs meanwhile leaves its bit
        // for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuItem2 item = this.item;
        String javaLangStringItemTitleItem = null;
        float androidAlphaValue = 0;
        boolean itemEnabled = false;
        String itemIcon = null;
        AnchorPresenter presenter = this.presenter;

        // 0x5 means the item changed or a full rebind is due. A null item leaves the icon and
        // title null and enabled false.
        if ((dirtyFlags & 0x5L) != 0L) {

            if (item != null) {
                // read item.icon
                itemIcon = item.getIcon();
                // read item.title
                javaLangStringItemTitleItem = item.getTitle();
                // read item.enabled
                itemEnabled = item.isEnabled();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read item.enabled ? 0.4f : 1.0f
            androidAlphaValue = itemEnabled ? 0.4f : 1.0f;
        }
        // Only a full rebind (0x4) attaches the listener, because callback never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0L) {

            this.container.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x5L) != 0L) {

            // View.setAlpha exists from API level 11, so older builds skip the alpha change but
            // still receive the image and the text.
            if (getBuildSdkInt() >= 11) {

                this.icon.setAlpha(androidAlphaValue);
                this.title.setAlpha(androidAlphaValue);
            }
            it.vodafone.my190.BindingUtils.loadImage(this.icon, itemIcon);
            TextViewBindingAdapter.setText(this.title, javaLangStringItemTitleItem);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        MenuItem2 item = this.item;
        // presenter
        AnchorPresenter presenter = this.presenter;



        // A null presenter makes the click a no-op. The item is passed as it is, even when it is
        // null.
        presenterJavaLangObjectNull = (presenter) != null;
        if (presenterJavaLangObjectNull) {


            presenter.openFromMenu(item);
        }
    }

    /**
     * The local field count is 0, so no observable fields are registered and there is nothing to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
