/*
 * Binds a layout whose help bubble follows a bubble model: the bubble's visibility comes from the
 * model's visible LiveData and its parameters from the model's bubbleData LiveData.
 * setBubbleViewModel marks the binding dirty and requests a rebind. executeBindings then reads the
 * model, registers the two LiveData in observed-field slots 0 and 1, and pushes their values to
 * the bubble. Later value changes come back through onFieldChange, which sets one dirty bit per
 * slot, so the next pass updates only the matching property. The web-view model is stored, but no
 * view is bound to it.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.model.tobi.TobiBubbleViewModel;
import it.vodafone.my190.presentation.webviews.WebViewHybridViewModel;

public class WebViewBubbleLayoutBinding extends WebViewBubbleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root and slot 1 the help bubble, which has no entry here and whose tag the
        // constructor clears. The rootLayout field receives slot 3, the view mapped from
        // progress_container.
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.progress_container, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * 0x1 marks a change of the visible LiveData, 0x2 of the bubble params, 0x4 a new bubble model
     * and 0x10 a full refresh. 0x20 and 0x40 are set only on the local copy in executeBindings().
     */
    private long mDirtyFlags = -1L;

    public WebViewBubbleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the help bubble, the web view and the progress container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewBubbleLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the visible LiveData and slot 1 the bubble params, matching
        // the cases in onFieldChange(int, Object, int).
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[3]
            , (it.vodafone.my190.presentation.view.HelpBubbleView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.helpBubble.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside all three masks used in executeBindings (0x17, 0x15 and 0x16),
                // so a full refresh reads both LiveData and applies visibility and params.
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
        // Id 26 routes to the bubble model and id 23 to the web-view model; any other id returns
        // false.
        if (26 == variableId) {
            setBubbleViewModel((it.vodafone.my190.model.tobi.TobiBubbleViewModel) variable);
        }
        else if (23 == variableId) {
            setWebViewModel((it.vodafone.my190.presentation.webviews.WebViewHybridViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBubbleViewModel(TobiBubbleViewModel BubbleViewModel) {
        this.bubbleViewModel = BubbleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setWebViewModel(WebViewHybridViewModel WebViewModel) {
        this.webViewModel = WebViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own bit, 0x1 for visible and 0x2 for params. This keeps a change in
        // one LiveData from re-reading the other.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleLiveData((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeBubbleViewModelBubbleData((androidx.lifecycle.LiveData<it.vodafone.my190.presentation.view.HelpBubbleView.BubbleParams>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleLiveData(androidx.lifecycle.LiveData<Boolean> LiveData, int fieldId) {
        // Any other field id returns false and sets no bit, so no rebind follows.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBubbleViewModelBubbleData(androidx.lifecycle.LiveData<it.vodafone.my190.presentation.view.HelpBubbleView.BubbleParams> LiveData, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean bubbleViewModelVisible = null;
        androidx.lifecycle.LiveData<Boolean> LiveData = null;
        int helpBubbleVisibility = 0;
        it.vodafone.my190.presentation.view.HelpBubbleView.BubbleParams bubbleViewModelBubbleDataValue = null;
        it.vodafone.my190.model.tobi.TobiBubbleViewModel bubbleViewModel = this.bubbleViewModel;
        boolean androidDatabindingVaseVisible = false;
        it.vodafone.my190.model.tobi.TobiBubbleViewModel androidDatabindingVaseBubbleModel = null;
        androidx.lifecycle.LiveData<it.vodafone.my190.presentation.view.HelpBubbleView.BubbleParams> bubbleViewModelBubbleData = null;

        // Mask 0x17 is any of visible, params, model or refresh. The model is copied for both
        // later branches, but visible is read only under 0x15, so a params-only change (0x2) skips
        // it.
        if ((dirtyFlags & 0x17L) != 0) {
                if (bubbleViewModel != null) {
                    androidDatabindingVaseBubbleModel = bubbleViewModel;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (androidDatabindingVaseBubbleModel != null) {
                        // read bubbleViewModel.visible
                        LiveData = androidDatabindingVaseBubbleModel.visible;
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // With no model, LiveData is null, and registering null drops the slot 0 observer.
                updateLiveDataRegistration(0, LiveData);


                if (LiveData != null) {
                    // read bubbleViewModel.visible.value
                    bubbleViewModelVisible = LiveData.getValue();
                }
                // safeUnbox turns a null Boolean into false. A missing model or an unset value
                // therefore hides the bubble.
                androidDatabindingVaseVisible = ViewDataBinding.safeUnbox(bubbleViewModelVisible);
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidDatabindingVaseVisible) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read bubbleViewModel.visible ? View.VISIBLE : View.INVISIBLE
                helpBubbleVisibility = ((androidDatabindingVaseVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0x16 is params, model or refresh. For example, a visible-only change sets 0x1; 0x1
        // & 0x16 is 0, so only setVisibility runs.
        if ((dirtyFlags & 0x16L) != 0) {

                if (androidDatabindingVaseBubbleModel != null) {
                    // read bubbleViewModel.bubbleData
                    bubbleViewModelBubbleData = androidDatabindingVaseBubbleModel.bubbleData;
                }
                // Slot 1 must match the case in onFieldChange that sets 0x2, or params changes
                // would set the wrong bit.
                updateLiveDataRegistration(1, bubbleViewModelBubbleData);


                if (bubbleViewModelBubbleData != null) {
                    // read bubbleViewModel.bubbleData.value
                    bubbleViewModelBubbleDataValue = bubbleViewModelBubbleData.getValue();
                }
        }

        if ((dirtyFlags & 0x15L) != 0) {

            this.helpBubble.setVisibility(helpBubbleVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Receives null when there is no model, no bubbleData, or no value yet.
            this.helpBubble.setBubbleParams(bubbleViewModelBubbleDataValue);
        }
    }


}
