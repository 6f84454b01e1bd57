/*
 * Binds a TobiViewModel to the layout's animation and static image. setViewModel and onFieldChange
 * set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits
 * under the lock, and re-reads and re-registers only the observable fields whose group is dirty.
 * It applies them by loading the Lottie file with its marker, choosing which view shows and
 * setting the static image.
 */
package com.lorrania.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrania.foundation.BR;
import com.lorrania.foundation.ui.tobi.LottieAnimationMarker;
import com.lorrania.foundation.ui.tobi.TobiMode;
import com.lorrania.foundation.ui.tobi.TobiResourceType;
import com.lorrania.foundation.ui.tobi.TobiViewBindingAdapter;
import com.lorrania.foundation.ui.tobi.TobiViewModel;

/**
 * Binds a TobiViewModel to the Tobi layout. Bits 0x1 to 0x8 of mDirtyFlags match the observed
 * fields with local ids 0 to 3 (current Lottie file, marker, mode, TOBILESS resource). 0x10 marks
 * a new view model and 0x20 a full invalidate.
 */
public class TobiViewLayoutBindingImpl extends TobiViewLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TobiViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TobiViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables registered, local ids 0 to 3, the same range
        // onFieldChange accepts.
        super(bindingComponent, root, 4
            , (LottieAnimationView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.animationView.setTag(null);
        this.tobiLessImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask in executeBindings, so on its own it makes all
                // three groups run.
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding as it
        // was.
        if (BR.viewModel == variableId) {
            setViewModel((TobiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TobiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in every group mask, so a new model, even null, re-reads all four
            // fields; notifyPropertyChanged then tells listeners of this binding that the variable
            // changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed field sets its own bit, 1 << localFieldId.
        if (localFieldId >= 0 && localFieldId <= 3 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // true tells the base class that the change needs a rebind; an id outside 0 to 3, or a
            // notification for a single property rather than BR._all, is ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a change that arrives
            // during this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TobiViewModel viewModel = mViewModel;
        Integer currentResId = null;
        LottieAnimationMarker marker = null;
        TobiMode mode = null;
        TobiResourceType lessResource = null;

        // 0x3f covers every bit, and each inner mask is its field's bit plus 0x10 and 0x20. For
        // example, a marker change sets 0x2: 0x2 & 0x33 is nonzero, while 0x2 & 0x34 and 0x2 &
        // 0x38 are zero, so only the animation group is re-read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x33L) != 0) {
                ObservableField<Integer> currentResIdField = null;
                ObservableField<LottieAnimationMarker> markerField = null;
                if (viewModel != null) {
                    currentResIdField = viewModel.getCurrentResId();
                    markerField = viewModel.getMarkerField();
                }
                // updateRegistration moves the listeners for ids 0 and 1 to the current model's
                // fields, or drops them when there is no model or field, so a replaced model no
                // longer drives these views.
                updateRegistration(0, currentResIdField);
                updateRegistration(1, markerField);
                if (currentResIdField != null) {
                    currentResId = currentResIdField.get();
                }
                if (markerField != null) {
                    marker = markerField.get();
                }
            }
            // Mode is read apart from the Lottie fields, so a change of mode alone does not reload
            // the animation.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<TobiMode> modeField = null;
                if (viewModel != null) {
                    modeField = viewModel.getMode();
                }
                updateRegistration(2, modeField);
                if (modeField != null) {
                    mode = modeField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<TobiResourceType> lessResourceField = null;
                if (viewModel != null) {
                    lessResourceField = viewModel.getLessResource();
                }
                updateRegistration(3, lessResourceField);
                if (lessResourceField != null) {
                    lessResource = lessResourceField.get();
                }
            }
        }
        // Nothing is loaded until the view model gives a Lottie file.
        if ((dirtyFlags & 0x33L) != 0 && currentResId != null) {
            TobiViewBindingAdapter.loadAnimation(this.animationView, currentResId, marker);
        }
        // The animation shows in TOBI mode, the static image in TOBILESS mode.
        if ((dirtyFlags & 0x34L) != 0) {
            // A null mode, as when there is no model, counts as TOBI here: the animation shows and
            // the image is hidden.
            this.animationView.setVisibility(mode == TobiMode.TOBILESS ? View.GONE : View.VISIBLE);
            this.tobiLessImage.setVisibility(mode == TobiMode.TOBILESS ? View.VISIBLE : View.GONE);
        }
        // A null resource leaves the image as it was rather than clearing it.
        if ((dirtyFlags & 0x38L) != 0 && lessResource != null) {
            TobiViewBindingAdapter.setResource(this.tobiLessImage, lessResource);
        }
    }
}
