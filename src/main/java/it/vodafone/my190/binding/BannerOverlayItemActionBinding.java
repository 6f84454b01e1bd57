package it.vodafone.my190.binding;

import android.content.res.Resources;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.overlay.BannerOverlayItemActionViewModel;

/**
 * Binding class for a banner overlay action item.
 *
 * @see BannerOverlayItemActionViewModel
 */
public class BannerOverlayItemActionBinding
        extends OverlayActionItemBinding
        implements ItemClickListener.ItemClickCallback {

    @SuppressWarnings("unused")
    private static final IncludedLayouts sIncludes = null;

    @SuppressWarnings({"all", "unused"})
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Listener to be notified of user "click" interaction of button.
     */
    private final View.OnClickListener onClickListener;

    /**
     * Default constructor.
     *
     * @param bindingComponent  the binding component.
     * @param root              the container view.
     */
    public BannerOverlayItemActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 covers index 0, the only index the private constructor reads.
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor.
     * Create and set up all the components.
     * Finally mark all bindings as pending.
     */
    private BannerOverlayItemActionBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings)
    {
        // 5 matches the local field ids 0 to 4 that executeBindings() registers and onFieldChange(int, Object, int)
        // dispatches.
        super(bindingComponent, root, 5, (TextView) bindings[0]);

        this.label.setTag(null);
        setRootTag(root);
        // onItemClick ignores the source id and always calls onAnchorClick.
        onClickListener = new ItemClickListener(this, 1);

        invalidateAll();
    }

    /**
     * Flags of the bindings still to be executed.
     */
    private long mDirtyFlags = -1L;

    /**
     * Marks all bindings as pending and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 actionUrl, 0x2 title, 0x4 hasAction, 0x8 iconUrl, 0x10 subtitle
            // (local ids 0 to 4), 0x20 viewModel, 0x40 full rebind. Every guard in executeBindings() includes
            // 0x40.
            mDirtyFlags = 0x40L;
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
        boolean variableSet  = true;

        // Only id 23 is accepted. Any other id returns false. A value of the wrong type throws
        // ClassCastException.
        if (23 == variableId) {
            setViewModel((BannerOverlayItemActionViewModel) variable);
        } else {
            variableSet  = false;
        }

        return variableSet ;
    }

    /**
     * Sets the view model, marks it dirty, notifies the change and requests a rebind.
     */
    public void setViewModel(BannerOverlayItemActionViewModel var) {
        this.viewModel = var;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Dispatches the change of an observed live data component to the matching handler.
     *
     * @param localFieldId      the index of the observed field.
     * @param observable        the reference to the live data component.
     * @param fieldId           the id of the changed property.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Case ids follow executeBindings(), not the handler names: 0 actionUrl, 1 title, 2 hasAction, 3
        // iconUrl, 4 subtitle. Each case sets bit 1 << id, and an unknown id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeActionUrl((androidx.lifecycle.LiveData<String>) observable, fieldId);
        case 1 :
            return onChangeTitle((androidx.lifecycle.LiveData<String>) observable, fieldId);
        case 2 :
            return onChangeHasAction((androidx.lifecycle.LiveData<Boolean>) observable, fieldId);
        case 3 :
            return onChangeIcon((androidx.lifecycle.LiveData<String>) observable, fieldId);
        case 4 :
            return onChangeSubtitle((androidx.lifecycle.LiveData<String>) observable, fieldId);
        }

        return false;
    }

    /**
     * Marks {@link BannerOverlayItemActionViewModel#actionUrl} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeActionUrl(androidx.lifecycle.LiveData<String> observable, int fieldId) {
        // Only fieldId 0 marks the item dirty. Other ids return false and change nothing, and the
        // four handlers below do the same.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    /**
     * Marks {@link BannerOverlayItemActionViewModel#title} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeTitle(androidx.lifecycle.LiveData<String> observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    /**
     * Marks {@link BannerOverlayItemActionViewModel#hasAction} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeHasAction(androidx.lifecycle.LiveData<Boolean> observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    /**
     * Marks {@link BannerOverlayItemActionViewModel#iconUrl} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeIcon(androidx.lifecycle.LiveData<String> observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    /**
     * Marks {@link BannerOverlayItemActionViewModel#subtitle} dirty.
     *
     * @param observable    the live data observable with changing state.
     * @param fieldId       the id of the changed property.
     *
     * @return              {@code true} if the flag was set.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.LiveData<String> observable, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }

            return true;
        }

        return false;
    }

    /**
     * Assign value to mutable fields and setup the background and text style.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so changes made while this runs are kept for the
            // next pass.
            this.mDirtyFlags = 0L;
        }

        float hasActionValueViewHelperDimenLabelResourcesGetDimensio = 0f;
        BannerOverlayItemActionViewModel viewModel = this.viewModel;
        String actionUrlGetValue = null;
        androidx.lifecycle.LiveData<String> actionUrl = null;
        androidx.lifecycle.LiveData<Boolean> hasAction = null;
        String subtitleGetValue = null;
        androidx.lifecycle.LiveData<String> subtitle = null;
        String titleGetValue = null;
        androidx.lifecycle.LiveData<String> title = null;
        String iconUrlGetValue = null;
        androidx.lifecycle.LiveData<String> iconUrl = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x75 is actionUrl, hasAction, subtitle, viewModel or full rebind. These three fields
            // are read and registered together, so a change to any one re-reads all three for
            // setBackgroundStyle.
            if ((dirtyFlags & 0x75L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionUrl
                    actionUrl = viewModel.actionUrl;
                    // read viewModel.hasAction
                    hasAction = viewModel.hasAction;
                    // read viewModel.subtitle
                    subtitle = viewModel.subtitle;
                }
                updateLiveDataRegistration(0, actionUrl);
                updateLiveDataRegistration(2, hasAction);
                updateLiveDataRegistration(4, subtitle);


                // read actionUrl.getValue()
                actionUrlGetValue = actionUrl != null ? actionUrl.getValue() : null;
                // read hasAction.getValue()
                Boolean hasActionGetValue = hasAction != null ? hasAction.getValue() : null;
                // read subtitle.getValue()
                subtitleGetValue = subtitle != null ? subtitle.getValue() : null;
                // unbox hasAction.getValue()
                boolean hasActionGetValueBoolean = ViewDataBinding.safeUnbox(hasActionGetValue);
                if((dirtyFlags & 0x75L) != 0) {
                    if(hasActionGetValueBoolean) {
                            // 0x80 and 0x100 exist only in the local copy and are not read
                            // afterwards.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read hasAction.getValue() ? overlay_cta_border : overlay_cta_no_border
                Resources resources = this.label.getResources();
                // getDimension returns pixels as a float. A true hasAction picks the border
                // dimension, otherwise the no-border one. The value is boxed below for
                // setBackgroundStyle.
                hasActionValueViewHelperDimenLabelResourcesGetDimensio = hasActionGetValueBoolean ? resources.getDimension(R.dimen.overlay_cta_border) :
                    resources.getDimension(R.dimen.overlay_cta_no_border);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.title;
                }
                updateLiveDataRegistration(1, title);


                // read title.getValue()
                titleGetValue = title != null ? title.getValue() : null;
            }
            // 0x68: only iconUrl feeds the label's text colour call, together with a null Integer.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.iconUrl
                    iconUrl = viewModel.iconUrl;
                }
                updateLiveDataRegistration(3, iconUrl);


                // read iconUrl.getValue()
                iconUrlGetValue = iconUrl != null ? iconUrl.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener depends on no variable, so it is attached only on a full rebind.
            this.label.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, titleGetValue);
        }
        if ((dirtyFlags & 0x75L) != 0) {
            BindingUtils.setBackgroundStyle(this.label, actionUrlGetValue, subtitleGetValue, Float.valueOf(hasActionValueViewHelperDimenLabelResourcesGetDimensio));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingUtils.setTextColor(this.label, iconUrlGetValue , (java.lang.Integer) null);
        }
    }
    // callback impl for onItemClick interface
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BannerOverlayItemActionViewModel viewModel = this.viewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {

            // A null viewModel ignores the click.
            viewModel.onAnchorClick();
        }
    }
}
