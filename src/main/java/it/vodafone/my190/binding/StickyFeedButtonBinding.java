/*
 * Binds one action button of the sticky feed. From a MessageAction item it sets the button's text,
 * shows the button only when a label exists, and picks its background from the action type; taps
 * on the root go to the StickyFeedViewModel. Setters set bits in mDirtyFlags (1 item, 2 view
 * model, 4 full refresh) and request a rebind, and executeBindings takes and clears them under the
 * lock. Only bits 1 and 4 change the button; the view model is read when a tap arrives.
 */
package it.vodafone.my190.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.model.net.message.dto.MessageResponse.MessageResult.MessageAction;
import it.vodafone.my190.presentation.stickyfeed.StickyFeedViewModel;

public class StickyFeedButtonBinding extends StickyFeedItemBaseBinding implements ItemClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Listener that hands taps to onItemClick through this binding as callback with id 1;
     * executeBindings attaches it on a full refresh.
     */
    private final View.OnClickListener mCallback38;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StickyFeedButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two bound views and none found by id alone: the root at slot 0 and the button at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StickyFeedButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.button.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.mCallback38 = new ItemClickListener(this, 1);
        // invalidateAll sets bit 4, so the first executeBindings both writes the button and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 18 and 23 are this layout's variable ids, and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (18 == variableId) {
            setItem((MessageAction) variable);
        } else if (23 == variableId) {
            setViewModel((StickyFeedViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(MessageAction Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 2 is in no mask in executeBindings, so a new view model updates no view; onItemClick
     * reads the field when a tap arrives.
     */
    public void setViewModel(StickyFeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MessageAction item = this.mItem;
        StickyFeedViewModel viewModel = this.mViewModel;
        Drawable buttonBackground = null;
        boolean itemActionTypPrimary = false;
        String itemALabel;
        String itemActionTyp;
        boolean hasActionTyp;
        boolean itemALabelNull;
        int buttonVisibility;
        // Mask 5 means the item changed or a full refresh. A null item leaves both label and type
        // null, which hides the button.
        if ((dirtyFlags & 5) != 0) {
            if (item != null) {
                itemALabel = item.getLabel();
                itemActionTyp = item.getType();
            } else {
                itemActionTyp = null;
                itemALabel = null;
            }
            boolean hasLabel = itemALabel != null;
            itemALabelNull = itemALabel == null;
            hasActionTyp = itemActionTyp != null;
            if ((dirtyFlags & 5) != 0) {
                if (hasLabel) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (itemALabelNull) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (hasActionTyp) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // GONE only for a null label, so an item with no label takes no space, while an empty
            // string still shows an empty button.
            if (hasLabel) {
                buttonVisibility = View.VISIBLE;
            } else {
                buttonVisibility = View.GONE;
            }
        } else {
            itemActionTyp = null;
            itemALabel = null;
            buttonVisibility = 0;
            hasActionTyp = false;
            itemALabelNull = false;
        }
        Drawable typeBackground;
        // Bit 16 means the item has a type. The match is case-insensitive, so "PRIMARY" or
        // "primary" picks the red background and any other type picks the bordered white one.
        if ((16 & dirtyFlags) != 0) {
            if (itemActionTyp != null) {
                itemActionTypPrimary = itemActionTyp.equalsIgnoreCase("primary");
            }
            if ((16 & dirtyFlags) != 0) {
                if (itemActionTypPrimary) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (itemActionTypPrimary) {
                typeBackground = getDrawableFromResource(this.button, R.drawable.red_button_background);
            } else {
                typeBackground = getDrawableFromResource(this.button, R.drawable.background_bordered_white_button);
            }
        } else {
            typeBackground = null;
        }
        if ((dirtyFlags & 5) != 0) {
            if (itemALabelNull) {
                itemALabel = null;
            }
        } else {
            itemALabel = null;
        }
        // With no type the background stays null, so setBackground clears the button's background.
        if ((dirtyFlags & 5) != 0 && hasActionTyp) {
            buttonBackground = typeBackground;
        }
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapter.setBackground(this.button, buttonBackground);
            TextViewBindingAdapter.setText(this.button, itemALabel);
            this.button.setVisibility(buttonVisibility);
        }
        // The root's click listener is attached only when the full-refresh bit 4 is set.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback38);
        }
    }

    /**
     * Passes the current item, possibly null, to the view model; with no view model the tap does
     * nothing. position and view are not read.
     */
    @Override
    public final void onItemClick(int position, View view) {
        MessageAction item = this.mItem;
        StickyFeedViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        if (viewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        if (viewModelJavaLangObjectNull) {
            viewModel.onFeedItemSelected(item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
