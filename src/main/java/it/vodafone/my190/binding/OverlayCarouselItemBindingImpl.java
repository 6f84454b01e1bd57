/*
 * Binds a BannerOverlayItemCarouselViewModel to the carousel controls. Three LiveData<Boolean>
 * fields of the view model, hasPrevious, hasNext and hasMultiplePages, drive the alpha of the two
 * buttons and the visibility of the paging controls, and the view model's previous and next
 * handlers become the button click listeners. Setting the view model, or a change in any observed
 * LiveData, sets a bit in the dirty mask and requests a rebind; executeBindings takes and clears
 * the mask, re-registers observers for the current LiveData objects and applies only the view
 * updates whose bits are dirty.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import it.vodafone.my190.presentation.middlecards.customview.SwipingCallbackViewPager;
import it.vodafone.my190.presentation.overlay.BannerOverlayItemCarouselViewModel;

public class OverlayCarouselItemBindingImpl extends OverlayCarouselItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without a binding expression are still mapped so they can be exposed: card at
        // index 5 and viewPager at index 6 of the seven-entry bindings array.
        sViewsWithIds.put(it.vodafone.my190.R.id.card, 5);
        sViewsWithIds.put(it.vodafone.my190.R.id.viewPager, 6);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final FrameLayout frameLayout;
    // listeners
    private PreviousClickListener previousListener;
    /**
     * Both listener objects are created lazily on the first rebind that has a view model, then
     * reused and pointed at each new view model.
     */
    private NextClickListener nextListener;

    // dirty flag: bits 0-2 the view model's live data fields, bit 3 the view model, bit 4 full rebind
    private long mDirtyFlags = -1L;

    public OverlayCarouselItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OverlayCarouselItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 3 passed to the base is the number of observed LiveData slots: 0 hasPrevious, 1
        // hasNext, 2 hasMultiplePages, matching onFieldChange.
        super(bindingComponent, root, 3
                , (MaterialCardView) bindings[5]
                , (Button) bindings[3]
                , (TabLayout) bindings[1]
                , (Button) bindings[4]
                , (SwipingCallbackViewPager) bindings[6]
        );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit and is part of every mask tested in executeBindings, so
            // all alphas, listeners and visibilities are reapplied.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // binding variable id of the view model
            case 23:
                setViewModel((BannerOverlayItemCarouselViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(final BannerOverlayItemCarouselViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 3 (0x8) is also in every view-model mask (0x19, 0x1a, 0x1c, 0x18), so a new view
            // model re-reads all three LiveData values and swaps the listeners.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPreviousEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelNextEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelPageEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPreviousEnabled(final LiveData<Boolean> ViewModelPreviousEnabled, final int fieldId) {
        // LiveData changes arrive with BR._all, so any new hasPrevious value marks bit 0 dirty;
        // other field ids are ignored.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextEnabled(final LiveData<Boolean> ViewModelNextEnabled, final int fieldId) {
        // Slot 1 uses the same pattern and marks bit 1, so only the updates driven by hasNext
        // rerun.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageEnabled(final LiveData<Boolean> ViewModelPageEnabled, final int fieldId) {
        // Slot 2 marks bit 2, which only the shared visibility block reads.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the mask under the lock leaves changes that arrive during
            // binding for the next pass.
            this.mDirtyFlags = 0;
        }
        final BannerOverlayItemCarouselViewModel viewModel = this.viewModel;
        int value = 0;
        NextClickListener buttonClickListener;
        PreviousClickListener secondButtonClickListener;
        float secondButtonAlpha;
        float buttonAlpha;

        // 0x1f covers every dirty source; when none is set, everything falls back to defaults and
        // no view update below runs, since each one tests a subset of these bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                final LiveData<Boolean> viewModelPreviousEnabled = viewModel != null ? viewModel.hasPrevious : null;
                // Registration moves the observer to the current LiveData, or drops it when the
                // view model is null, so an old view model's changes stop reaching this binding.
                updateLiveDataRegistration(0, viewModelPreviousEnabled);
                // safeUnbox turns a null view model, live data or value into false.
                final boolean previousEnabled = ViewDataBinding.safeUnbox(viewModelPreviousEnabled != null ? viewModelPreviousEnabled.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (previousEnabled) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // secondButton alpha follows hasPrevious: 0.3 when true, 1.0 when false or null.
                secondButtonAlpha = previousEnabled ? 0.3F : 1.0F;
            } else {
                // This alpha is never applied, because the secondButton setAlpha call below needs
                // the same 0x19 bits that skip this branch.
                secondButtonAlpha = 0.0F;
            }
            // Listeners are built only when the view model or full-rebind bit is dirty and a view
            // model exists; otherwise both are null, which clears the click handlers below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                PreviousClickListener previous = (this.previousListener == null) ? (this.previousListener = new PreviousClickListener()) : this.previousListener;
                secondButtonClickListener = previous.setViewModel(viewModel);
                NextClickListener next = (this.nextListener == null) ? (this.nextListener = new NextClickListener()) : this.nextListener;
                buttonClickListener = next.setViewModel(viewModel);
            } else {
                secondButtonClickListener = null;
                buttonClickListener = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                final LiveData<Boolean> viewModelNextEnabled = viewModel != null ? viewModel.hasNext : null;
                updateLiveDataRegistration(1, viewModelNextEnabled);
                final boolean nextEnabled = ViewDataBinding.safeUnbox(viewModelNextEnabled != null ? viewModelNextEnabled.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (nextEnabled) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // button alpha follows hasNext the same way: 0.3 when true, 1.0 otherwise.
                buttonAlpha = nextEnabled ? 0.3F : 1.0F;
            } else {
                // This value is never applied, because the button setAlpha call tests the same
                // 0x1a bits.
                buttonAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                final LiveData<Boolean> viewModelPageEnabled = viewModel != null ? viewModel.hasMultiplePages : null;
                updateLiveDataRegistration(2, viewModelPageEnabled);
                final boolean pageEnabled = ViewDataBinding.safeUnbox(viewModelPageEnabled != null ? viewModelPageEnabled.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (pageEnabled) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // value starts at 0, which equals View.VISIBLE, so the controls stay shown unless
                // hasMultiplePages is false or null.
                if (!pageEnabled) {
                    value = View.GONE;
                }
            }
        } else {
            // Reached only when no dirty bit is set, so none of these defaults reach a view.
            buttonAlpha = 0.0F;
            secondButtonClickListener = null;
            secondButtonAlpha = 0.0F;
            buttonClickListener = null;
        }

        // The button alpha is applied only when hasNext, the view model or the full bit is dirty,
        // and setAlpha is called only on API 11 and up.
        if ((dirtyFlags & 0x1aL) != 0 && getBuildSdkInt() >= 11) {
            this.button.setAlpha(buttonAlpha);
        }

        // A null listener passed here removes any earlier click handler from the button.
        if ((dirtyFlags & 0x18L) != 0) {
            this.button.setOnClickListener(buttonClickListener);
            this.secondButton.setOnClickListener(secondButtonClickListener);
        }

        // All four controls share one visibility, taken from hasMultiplePages alone.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.button.setVisibility(value);
            this.frameLayout.setVisibility(value);
            this.tabLayout.setVisibility(value);
            this.secondButton.setVisibility(value);
        }

        // The 0x19 mask means only hasPrevious, view model or full-rebind changes reach this alpha
        // update.
        if ((dirtyFlags & 0x19L) != 0 && getBuildSdkInt() >= 11) {
            this.secondButton.setAlpha(secondButtonAlpha);
        }
    }

    // Listener Stub Implementations
    public static class PreviousClickListener implements View.OnClickListener {
        /**
         * Holds the view model to call; executeBindings installs this listener only after
         * setViewModel was given a non-null view model.
         */
        private BannerOverlayItemCarouselViewModel value;

        public PreviousClickListener setViewModel(final BannerOverlayItemCarouselViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller clear the click listener
            // instead of setting one.
            return (this.value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            value.onPreviousClick(arg0);
        }
    }
    /**
     * Same contract as PreviousClickListener; it is installed on button and forwards the click to
     * the view model's onNextClick.
     */
    public static class NextClickListener implements View.OnClickListener {
        private BannerOverlayItemCarouselViewModel value;

        public NextClickListener setViewModel(final BannerOverlayItemCarouselViewModel value) {
            this.value = value;
            return (this.value == null) ? null : this;
        }

        @Override
        public void onClick(final View arg0) {
            value.onNextClick(arg0);
        }
    }
}
