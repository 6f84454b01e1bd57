/*
 * Binds one sticky-feed action to a button. The action's label sets the button's text and
 * visibility, and its type picks a red or bordered white background. A tap on the root passes the
 * current action to the view model. setAction, setViewModel and invalidateAll record bits 0x1, 0x2
 * and 0x4 in mDirtyFlags and request a rebind. executeBindings takes and clears those bits and
 * rewrites the button only when the action changed or a full rebind is pending.
 */
package it.vodafone.my190.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.stickyfeed.data.datasources.models.StickyFeedResponse;
import it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModel;

public class ButtonStickyfeedBindingImpl extends ButtonStickyfeedBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener onClickListener;

    public ButtonStickyfeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps two views: index 0 is the root ConstraintLayout and index 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ButtonStickyfeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone stands for a full rebind; it is the only bit that attaches the
                // click listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 56 sets the action and id 60 the view model; other ids return false, and an
            // object of the wrong type throws ClassCastException.
            if (56 == variableId) {
                setAction((StickyFeedResponse.StickyFeed.StickyFeedAction) variable);
            }
            else if (60 == variableId) {
                setViewModel((StickyFeedViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAction(StickyFeedResponse.StickyFeed.StickyFeedAction Action) {
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setViewModel(StickyFeedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so a new view model changes no view; it is
            // read when the button is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // action
        StickyFeedResponse.StickyFeed.StickyFeedAction action = mAction;
        // viewModel
        StickyFeedViewModel viewModel = mViewModel;

        // A tap before a view model is set does nothing; the action passed on is null if none was
        // set.
        if (viewModel != null) {
            viewModel.onActionClicked(action);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickyFeedResponse.StickyFeed.StickyFeedAction action = mAction;
        // Mask 0x5: only an action change or a full rebind recomputes the button.
        long actionFlags = dirtyFlags & 0x5L;
        Drawable background = null;
        boolean primary = false;
        String actionText;
        String actionStyle;
        boolean hasStyle;
        boolean textIsNull;
        int textVisibility;
        if (actionFlags != 0L) {
            if (action != null) {
                actionText = action.getLabel();
                actionStyle = action.getTypeOrSecondary();
            } else {
                actionStyle = null;
                actionText = null;
            }
            hasStyle = true;
            boolean textNotNull = actionText != null;
            textIsNull = actionText == null;
            if (actionStyle == null) {
                hasStyle = false;
            }
            if (actionFlags != 0L) {
                // Of the bits derived here, only 0x400 (a style is present) is tested later, to
                // choose the background by style.
                dirtyFlags |= textNotNull ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= textIsNull ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasStyle) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // the button is hidden when the action has no text
            textVisibility = textNotNull ? View.VISIBLE : View.GONE;
        } else {
            actionStyle = null;
            actionText = null;
            textVisibility = 0;
            hasStyle = false;
            textIsNull = false;
        }
        if ((dirtyFlags & 0x5L) == 0L || textIsNull) {
            actionText = null;
        }
        long styleFlags = 0x400L & dirtyFlags;
        Drawable styledBackground;
        if (styleFlags != 0L) {
            if (actionStyle != null) {
                // Example: a type of "Primary" or "PRIMARY" matches case-insensitively and gets
                // red_button_background; "secondary" or any other value gets
                // background_bordered_white_button.
                primary = actionStyle.equalsIgnoreCase("primary");
            }
            if (styleFlags != 0L) {
                dirtyFlags |= primary ? 0x100L : 0x80L;
            }
            Context context = this.button.getContext();
            styledBackground = primary ? AppCompatResources.getDrawable(context, R.drawable.red_button_background)
                    : AppCompatResources.getDrawable(context, R.drawable.background_bordered_white_button);
        } else {
            styledBackground = null;
        }
        long bindFlags = 0x5L & dirtyFlags;
        if (bindFlags != 0L) {
            // without a style the primary background is used
            background = !hasStyle ? AppCompatResources.getDrawable(this.button.getContext(), R.drawable.red_button_background) : styledBackground;
        }
        if (bindFlags != 0L) {
            // Background, text and visibility are written together, so a null action leaves a GONE
            // button with the red background and no text.
            ViewBindingAdapter.setBackground(this.button, background);
            TextViewBindingAdapter.setText(this.button, actionText);
            this.button.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The root, not the button, receives the listener, and only on a full rebind.
            this.rootLayout.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
