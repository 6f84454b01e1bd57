/*
 * Shows a title and subtitle on the SIM selector, taken from two LiveData strings of the view
 * model, with string resources as the fallback. Clicks on the root and on the image are forwarded
 * to the view model. Dirty bits track what changed: 0x1 subtitle data, 0x2 title data, 0x8 a new
 * view model, 0x10 a full invalidate. onFieldChange sets the first two when an observed LiveData
 * emits, and setSimSelectorViewModel sets 0x8. executeBindings reads a snapshot of these bits to
 * pick which text to recompute and whether to attach the click listeners.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModel;

public class FragmentSimSelectorBindingImpl extends FragmentSimSelectorBinding  implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The body and the recycler are found by id in slots 4 and 5; slots 0 to 3 hold the root,
        // title, image and subtitle, as the private constructor casts them.
        sViewsWithIds.put(it.vodafone.my190.R.id.sim_selector_body, 4);
        sViewsWithIds.put(it.vodafone.my190.R.id.menu_sim_selector_recyclerview, 5);
    }
    /**
     * Starts at -1 (every bit set), so the binding reports pending work even before the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Each listener carries its source id (1 or 2) and routes the click back to
     * _internalCallbackOnClick on this binding.
     */
    private final View.OnClickListener mCallback1;

    public FragmentSimSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSimSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed LiveData values: field 0 is the
        // subtitle and field 1 the title, in both onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.selectorImage.setTag(null);
        this.selectorRoot.setTag(null);
        this.selectorSubtitle.setTag(null);
        this.selectorTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough: it falls inside both the 0x19 and 0x1a masks, so both
                // texts are recomputed, and it also attaches the click listeners.
                mDirtyFlags = 0x10L;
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
            // Id 13 goes to the event manager and id 60 to the view model; any other id returns
            // false.
            if (13 == variableId) {
                setEventManager((it.vodafone.my190.eventmanager.LiveEventManager) variable);
        }
        else if (60 == variableId) {
            setSimSelectorViewModel((it.vodafone.my190.presentation.simselector.SimSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventManager(it.vodafone.my190.eventmanager.LiveEventManager EventManager) {
        this.mEventManager = EventManager;
    }
    @Override
    public void setSimSelectorViewModel(it.vodafone.my190.presentation.simselector.SimSelectorViewModel SimSelectorViewModel) {
        this.mSimSelectorViewModel = SimSelectorViewModel;
        synchronized(this) {
            // 0x8 lies inside both 0x19 and 0x1a, so a new model refreshes both texts but leaves
            // the click listeners alone, since they need 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index used in executeBindings: 0 for the subtitle
        // LiveData and 1 for the title.
        switch (localFieldId) {
            case 0 :
                return onChangeSimSelectorViewModelEnvironmentSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSimSelectorViewModelEnvironmentTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSimSelectorViewModelEnvironmentSubtitle(androidx.lifecycle.LiveData<java.lang.String> SimSelectorViewModelEnvironmentSubtitle, int fieldId) {
        // Only a change reported for BR._all marks the text dirty; returning true tells the base
        // class the change matters to this binding.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimSelectorViewModelEnvironmentTitle(androidx.lifecycle.LiveData<java.lang.String> SimSelectorViewModelEnvironmentTitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a LiveData change during this pass sets a
            // fresh bit and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimSelectorViewModel simSelectorViewModel = mSimSelectorViewModel;
        boolean simSelectorViewModelGetEnvironmentSubtitleValueIsNull = false;
        boolean simSelectorViewModelGetEnvironmentTitleValueIsNull = false;
        String simSelectorViewModelGetEnvironmentSubtitleValue = null;
        String simSelectorViewModelGetEnvironmentTitleValue = null;

        // 0x1b is the union of the subtitle mask 0x19 and the title mask 0x1a, so the block is
        // skipped only when neither text needs work.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: if only the title LiveData emitted, the flags are 0x2; 0x2 & 0x19 is 0, so
            // the subtitle is skipped, and 0x2 & 0x1a is 0x2, so the title is recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<String> simSelectorViewModelEnvironmentSubtitle = null;
                if (simSelectorViewModel != null) {
                    // read simSelectorViewModel.environmentSubtitle
                    simSelectorViewModelEnvironmentSubtitle = simSelectorViewModel.getEnvironmentSubtitle();
                }
                // Re-registering at index 0 moves observation to whichever LiveData the current
                // model returns, or drops it when there is no model.
                updateLiveDataRegistration(0, simSelectorViewModelEnvironmentSubtitle);

                if (simSelectorViewModelEnvironmentSubtitle != null) {
                    simSelectorViewModelGetEnvironmentSubtitleValue = simSelectorViewModelEnvironmentSubtitle.getValue();
                }
                simSelectorViewModelGetEnvironmentSubtitleValueIsNull = simSelectorViewModelGetEnvironmentSubtitleValue == null;
                if (simSelectorViewModelGetEnvironmentSubtitleValueIsNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> simSelectorViewModelEnvironmentTitle = null;
                if (simSelectorViewModel != null) {
                    // read simSelectorViewModel.environmentTitle
                    simSelectorViewModelEnvironmentTitle = simSelectorViewModel.getEnvironmentTitle();
                }
                // Index 1 is used the same way for the title LiveData.
                updateLiveDataRegistration(1, simSelectorViewModelEnvironmentTitle);

                if (simSelectorViewModelEnvironmentTitle != null) {
                    simSelectorViewModelGetEnvironmentTitleValue = simSelectorViewModelEnvironmentTitle.getValue();
                }
                simSelectorViewModelGetEnvironmentTitleValueIsNull = simSelectorViewModelGetEnvironmentTitleValue == null;
                if (simSelectorViewModelGetEnvironmentTitleValueIsNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // fall back to the default texts when the view model has none
        if ((dirtyFlags & 0x19L) != 0) {
            if (simSelectorViewModelGetEnvironmentSubtitleValueIsNull) {
                simSelectorViewModelGetEnvironmentSubtitleValue = selectorSubtitle.getResources().getString(R.string.environment_selector_subtitle);
            }
        }
        else {
            simSelectorViewModelGetEnvironmentSubtitleValue = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (simSelectorViewModelGetEnvironmentTitleValueIsNull) {
                simSelectorViewModelGetEnvironmentTitleValue = selectorTitle.getResources().getString(R.string.environment_selector_title);
            }
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on the first pass and after
        // full invalidations, not on model swaps.
        if ((dirtyFlags & 0x10L) != 0) {
            this.selectorImage.setOnClickListener(mCallback2);
            this.selectorRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The value here is either the LiveData value or, if that was null, the resource
            // fallback chosen above.
            TextViewBindingAdapter.setText(this.selectorSubtitle, simSelectorViewModelGetEnvironmentSubtitleValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.selectorTitle, simSelectorViewModelGetEnvironmentTitleValue);
        }
    }
    // both click sources trigger the same view model action
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 is the root's listener and source 2 the image's. The model is read at click
        // time, so a model swapped in later still gets the click, and with no model the click is
        // ignored.
        if (sourceId == 1) {
            SimSelectorViewModel simSelectorViewModel = mSimSelectorViewModel;
            if (simSelectorViewModel != null) {
                simSelectorViewModel.onSelectorClick();
            }
        }
        else if (sourceId == 2) {
            SimSelectorViewModel simSelectorViewModel = mSimSelectorViewModel;
            if (simSelectorViewModel != null) {
                simSelectorViewModel.onSelectorClick();
            }
        }
    }
}
