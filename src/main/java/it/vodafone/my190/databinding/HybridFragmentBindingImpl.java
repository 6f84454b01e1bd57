/*
 * Drives only the help bubble of the hybrid layout. The bubble's visibility and params come from
 * two LiveData fields of the bubble model, and its tracker and deep link executor come from the
 * hybrid model. Setters and LiveData callbacks OR bits into dirtyFlags under the lock and request
 * a rebind. executeBindings takes and clears the bits in one step and updates only the bubble
 * properties whose inputs changed. The web view and progress bar are exposed but never written
 * here.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.hybrid.AbsHybridViewModel;
import it.vodafone.my190.hybrid.HybridViewModel;
import it.vodafone.my190.model.tobi.TobiBubbleViewModel;
import it.vodafone.my190.presentation.view.HelpBubbleView;
import it.vodafone.my190.tealium.TealiumTracker;

/**
 * Dirty bits are 0x1 bubble visibility LiveData, 0x2 bubble params LiveData, 0x4 Tobi model
 * replaced, 0x8 hybrid model replaced and 0x10 full rebind. 0x20 and 0x40 only record the
 * visibility branch inside executeBindings().
 */
public class HybridFragmentBindingImpl extends HybridFragmentBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the web view and progress bar are found by id; indexes 0 and 1, the root and the
        // bubble, are bound views.
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    private final ConstraintLayout rootLayout;

    public HybridFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array, indexes 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HybridFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observable slots 0 and 1 for the two bubble LiveData fields.
        super(bindingComponent, root, 2, (ProgressBar) bindings[3], (HelpBubbleView) bindings[1], (WebView) bindings[2]);
        // Kept privately because the base class has no field for the root; here it is used only to
        // clear its tag.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.helpBubbleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches every update block, so it replaces any partial bits.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Slot numbers match the ones passed to updateLiveDataRegistration in executeBindings(). Only fieldId 0
     * marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onBubbleParamsChanged((MutableLiveData<HelpBubbleView.BubbleParams>) object, fieldId);
        }
        return false;
    }

    private boolean onVisibilityChanged(MutableLiveData<Boolean> viewModelIsVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBubbleParamsChanged(MutableLiveData<HelpBubbleView.BubbleParams> viewModelBubbleParams, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTobiBubbleViewModel(TobiBubbleViewModel tobiBubbleViewModel) {
        this.mTobiBubbleViewModel = tobiBubbleViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 58 is the variable id of the bubble model and 60 that of the hybrid model; setVariable
        // dispatches on the same numbers.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setHybridViewModel(HybridViewModel hybridViewModel) {
        this.mHybridViewModel = hybridViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setTobiBubbleViewModel((TobiBubbleViewModel) variable);
        } else if (60 == variableId) {
            setHybridViewModel((HybridViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TobiBubbleViewModel tobiBubbleViewModel = mTobiBubbleViewModel;
        AbsHybridViewModel hybridViewModel = mHybridViewModel;
        // Starts as View.VISIBLE, which is 0, so a visible bubble keeps the default and only the
        // hidden case assigns a value.
        int helpBubbleVisibility = 0;
        TealiumTracker hybridViewModelTealiumTracker = null;
        HelpBubbleView.BubbleParams tobiBubbleViewModelBubbleParams;

        // 0x17 holds every bit that can affect the bubble LiveData: both LiveData changes, a new
        // bubble model and a full rebind; a hybrid model swap alone skips this block.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                LiveData tobiBubbleViewModelIsVisible;
                if (tobiBubbleViewModel != null) {
                    tobiBubbleViewModelIsVisible = tobiBubbleViewModel.isVisible;
                } else {
                    tobiBubbleViewModelIsVisible = null;
                }
                updateLiveDataRegistration(0, tobiBubbleViewModelIsVisible);
                // A null model, a null LiveData or a null value all unbox to false, which hides
                // the bubble.
                boolean isVisible = ViewDataBinding.safeUnbox(
                        tobiBubbleViewModelIsVisible != null ? (Boolean) tobiBubbleViewModelIsVisible.getValue() : null);
                dirtyFlags |= isVisible ? 0x40L : 0x20L;
                if (!isVisible) {
                    // INVISIBLE, unlike GONE, keeps the bubble's space in the layout.
                    helpBubbleVisibility = View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData tobiBubbleViewModelBubbleParams1;
                if (tobiBubbleViewModel != null) {
                    tobiBubbleViewModelBubbleParams1 = tobiBubbleViewModel.bubbleParams;
                } else {
                    tobiBubbleViewModelBubbleParams1 = null;
                }
                // Re-registers slot 1 so later params changes reach onBubbleParamsChanged; with a
                // null model the slot is released.
                updateLiveDataRegistration(1, tobiBubbleViewModelBubbleParams1);
                if (tobiBubbleViewModelBubbleParams1 != null) {
                    tobiBubbleViewModelBubbleParams = (HelpBubbleView.BubbleParams) tobiBubbleViewModelBubbleParams1.getValue();
                } else {
                    tobiBubbleViewModelBubbleParams = null;
                }
            } else {
                tobiBubbleViewModelBubbleParams = null;
            }
        } else {
            tobiBubbleViewModelBubbleParams = null;
        }
        // 0x18 is a new hybrid model or a full rebind; the tracker and executor are not observed,
        // so only these bits refresh them.
        long hybridViewModelDirty = dirtyFlags & 0x18L;
        DeepLinkExecutor hybridViewModelGetDeepLinkExecutor;
        // With a null hybrid model both stay null and are still pushed to the bubble below.
        if (hybridViewModelDirty != 0 && hybridViewModel != null) {
            hybridViewModelGetDeepLinkExecutor = hybridViewModel.getDeepLinkExecutor();
            hybridViewModelTealiumTracker = hybridViewModel.getTealiumTracker();
        } else {
            hybridViewModelGetDeepLinkExecutor = null;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.helpBubbleView.setVisibility(helpBubbleVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Null params are passed through when the model, its LiveData or its value is missing.
            this.helpBubbleView.setBubbleParams(tobiBubbleViewModelBubbleParams);
        }
        if (hybridViewModelDirty != 0) {
            this.helpBubbleView.setTealiumTracker(hybridViewModelTealiumTracker);
            this.helpBubbleView.setDeepLinkExecutor(hybridViewModelGetDeepLinkExecutor);
        }
    }
}
