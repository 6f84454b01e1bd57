/*
 * Binds the carousel overlay card to a BannerOverlayItemCarouselViewModel. It observes five
 * LiveData values: status message, has-items, user name, tracking state and user segment. Each
 * change sets a bit in mDirtyFlags and schedules a rebind. executeBindings recomputes only the
 * stale values: button alpha from the two flags, visibility of the navigation controls from
 * has-items, body text and its visibility from the user name, and the icon resource from the
 * segment. The first button calls previous on the view model and the second calls next.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.lorrania.mva10.framework.utils.BindingAdapters;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemCarouselViewModel;
import it.vodafone.my190.customview.SwipingCallbackViewPager;
import it.vodafone.my190.generated.callback.OnClickListener;

public class OverlayCarouselItemBindingImpl extends OverlayCarouselItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expressions. The map places them in slots 7 to 10 of the
     * mapBindings array, after the tagged views in slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.card_container, 8);
        sViewsWithIds.put(R.id.msisdn_container, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }
    /**
     * The root ConstraintLayout and the FrameLayout in slot 4 are bound but not exposed, and only
     * the FrameLayout's visibility is ever set.
     */
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView4;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    public OverlayCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots hold the 7 tagged views plus the 4 id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OverlayCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 matches the five LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 5
            , (MaterialCardView) bindings[7]
            , (LinearLayoutCompat) bindings[8]
            , (AppCompatButton) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (LinearLayoutCompat) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (TabLayout) bindings[3]
            , (AppCompatButton) bindings[6]
            , (SwipingCallbackViewPager) bindings[10]
            );
        // Tags are cleared only on the tagged views used by mapBindings, and the id-only views in
        // slots 7 to 10 keep theirs.
        this.firstButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.bodyText.setTag(null);
        this.iconView.setTag(null);
        this.tabLayout.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        // Callback id 2 ends up on the second button and id 1 on the first;
        // _internalCallbackOnClick switches on these ids.
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Runs after both callbacks exist, so the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x40, which every mask below includes, so the next
                // pass refreshes all views and reattaches both click listeners.
                mDirtyFlags = 0x40L;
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
        // Only variable id 60 is handled, and any other id returns false.
        if (60 == variableId) {
            setViewModel((BannerOverlayItemCarouselViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BannerOverlayItemCarouselViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask, so swapping the view model re-fetches and re-registers
            // all five LiveData objects on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match those passed to updateLiveDataRegistration in executeBindings, so
        // each slot maps to exactly one dirty bit from 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusMessage((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasItems((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTrackingState((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelUserSegment((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusMessage(MutableLiveData<Boolean> LiveData, int fieldId) {
        // Only a whole-value change, reported as BR._all, marks the bit, and any other field id
        // returns false.
        if (fieldId == it.vodafone.my190.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasItems(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackingState(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserSegment(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerOverlayItemCarouselViewModel viewModel = mViewModel;
        float firstButtonAlpha = 0f;
        int viewModelHasItemsVisibility;
        float secondButtonAlpha;
        String viewModelUserNameGetValue;
        int viewModelUserSegmentGetValueIntegerValue;
        int bodyTextVisibility;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the status-message bit plus the view model and full-invalidate bits.
            long statusMessageDirtyFlags = dirtyFlags & 0x61L;
            if (statusMessageDirtyFlags != 0) {
                LiveData<Boolean> viewModelStatusMessage;
                if (viewModel != null) {
                    viewModelStatusMessage = viewModel.getStatusMessage();
                } else {
                    viewModelStatusMessage = null;
                }
                updateLiveDataRegistration(0, viewModelStatusMessage);
                // A null LiveData or a null value unboxes to false, giving full opacity.
                boolean viewModelStatusMessageGetValueBoolean0 = ViewDataBinding.safeUnbox(viewModelStatusMessage != null ? viewModelStatusMessage.getValue() : null);
                if (statusMessageDirtyFlags != 0) {
                    dirtyFlags |= viewModelStatusMessageGetValueBoolean0 ? 0x1000L : 0x800L;
                }
                if (viewModelStatusMessageGetValueBoolean0) {
                    // With a true status message the second button is dimmed to 0.3 alpha. False
                    // or null keeps 1.0.
                    secondButtonAlpha = 0.3f;
                } else {
                    secondButtonAlpha = 1.0f;
                }
            } else {
                secondButtonAlpha = 0f;
            }
            long hasItemsDirtyFlags = dirtyFlags & 0x62L;
            // GONE is the default and is kept only when the name is present and empty.
            bodyTextVisibility = View.GONE;
            if (hasItemsDirtyFlags != 0) {
                LiveData<Boolean> viewModelHasItems;
                if (viewModel != null) {
                    viewModelHasItems = viewModel.getHasItems();
                } else {
                    viewModelHasItems = null;
                }
                updateLiveDataRegistration(1, viewModelHasItems);
                boolean viewModelHasItemsGetValueBoolean2 = ViewDataBinding.safeUnbox(viewModelHasItems != null ? viewModelHasItems.getValue() : null);
                if (hasItemsDirtyFlags != 0) {
                    dirtyFlags |= viewModelHasItemsGetValueBoolean2 ? 0x100L : 0x80L;
                }
                if (!viewModelHasItemsGetValueBoolean2) {
                    viewModelHasItemsVisibility = View.GONE;
                } else {
                    viewModelHasItemsVisibility = View.VISIBLE;
                }
            } else {
                // The 0 here is never applied, because visibility is only written when bits 0x62
                // are set and those bits take the branch above.
                viewModelHasItemsVisibility = 0;
            }
            long userNameDirtyFlags = dirtyFlags & 0x64L;
            if (userNameDirtyFlags != 0) {
                LiveData<String> viewModelUserName;
                if (viewModel != null) {
                    viewModelUserName = viewModel.getUserName();
                } else {
                    viewModelUserName = null;
                }
                updateLiveDataRegistration(2, viewModelUserName);
                if (viewModelUserName != null) {
                    viewModelUserNameGetValue = viewModelUserName.getValue();
                } else {
                    viewModelUserNameGetValue = null;
                }
                boolean viewModelUserNameGetValueStringValueEmpty;
                // A null name counts as not empty, so bodyText is made visible with no text. An
                // empty string like "" keeps it GONE, and a non-empty string like "abc" makes it
                // VISIBLE.
                if (viewModelUserNameGetValue != null) {
                    viewModelUserNameGetValueStringValueEmpty = viewModelUserNameGetValue.isEmpty();
                } else {
                    viewModelUserNameGetValueStringValueEmpty = false;
                }
                if (userNameDirtyFlags != 0) {
                    dirtyFlags |= viewModelUserNameGetValueStringValueEmpty ? 0x4000L : 0x2000L;
                }
                if (!viewModelUserNameGetValueStringValueEmpty) {
                    // 0 is the value of View.VISIBLE.
                    bodyTextVisibility = 0;
                }
            } else {
                viewModelUserNameGetValue = null;
                bodyTextVisibility = 0;
            }
            // 0x68 covers the tracking-state bit. A true tracking state dims the first button to
            // 0.3, and false or null keeps 1.0.
            long trackingStateDirtyFlags = dirtyFlags & 0x68L;
            if (trackingStateDirtyFlags != 0) {
                LiveData<Boolean> viewModelTrackingState;
                if (viewModel != null) {
                    viewModelTrackingState = viewModel.getTrackingState();
                } else {
                    viewModelTrackingState = null;
                }
                updateLiveDataRegistration(3, viewModelTrackingState);
                boolean viewModelTrackingStateGetValueBoolean1 = ViewDataBinding.safeUnbox(viewModelTrackingState != null ? viewModelTrackingState.getValue() : null);
                if (trackingStateDirtyFlags != 0) {
                    dirtyFlags |= viewModelTrackingStateGetValueBoolean1 ? 0x400L : 0x200L;
                }
                if (viewModelTrackingStateGetValueBoolean1) {
                    firstButtonAlpha = 0.3f;
                } else {
                    firstButtonAlpha = 1.0f;
                }
            }
            // 0x70 covers the user-segment bit. A null segment unboxes to 0, and that value is
            // still passed to bindImageResource.
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Integer> viewModelUserSegment;
                if (viewModel != null) {
                    viewModelUserSegment = viewModel.getUserSegment();
                } else {
                    viewModelUserSegment = null;
                }
                updateLiveDataRegistration(4, viewModelUserSegment);
                viewModelUserSegmentGetValueIntegerValue = ViewDataBinding.safeUnbox(viewModelUserSegment != null ? viewModelUserSegment.getValue() : null);
            } else {
                viewModelUserSegmentGetValueIntegerValue = 0;
            }
        } else {
            firstButtonAlpha = 0f;
            secondButtonAlpha = 0f;
            bodyTextVisibility = 0;
            viewModelUserSegmentGetValueIntegerValue = 0;
            viewModelHasItemsVisibility = 0;
            viewModelUserNameGetValue = null;
        }
        // View.setAlpha exists only from API level 11, hence the SDK check before either alpha is
        // applied.
        if ((dirtyFlags & 0x68L) != 0 && getBuildSdkInt() >= 11) {
            this.firstButton.setAlpha(firstButtonAlpha);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are set only on a full invalidation, not on every value change.
            this.firstButton.setOnClickListener(mCallback3);
            this.secondButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // One has-items value drives four views together. For example, false hides the first
            // button, the FrameLayout, the tab strip and the second button at once.
            this.firstButton.setVisibility(viewModelHasItemsVisibility);
            this.mboundView4.setVisibility(viewModelHasItemsVisibility);
            this.tabLayout.setVisibility(viewModelHasItemsVisibility);
            this.secondButton.setVisibility(viewModelHasItemsVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The text and the visibility are written together under mask 0x64, so both always
            // reflect the same name value.
            TextViewBindingAdapter.setText(this.bodyText, viewModelUserNameGetValue);
            this.bodyText.setVisibility(bodyTextVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.bindImageResource(this.iconView, viewModelUserSegmentGetValueIntegerValue);
        }
        if ((dirtyFlags & 0x61L) != 0 && getBuildSdkInt() >= 11) {
            this.secondButton.setAlpha(secondButtonAlpha);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        switch(callbackId) {
            case 1: {
                // The view model is copied to a local before the null check, so the call cannot
                // hit a model cleared between the check and the call.
                BannerOverlayItemCarouselViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Callback 1 belongs to the first button and steps the view model back.
                    viewModel.previous();
                }
                break;
            }
            case 2: {
                BannerOverlayItemCarouselViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Callback 2 belongs to the second button and steps the view model forward.
                    viewModel.next();
                }
                break;
            }
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x40 before any
     * pass. Bits 7 to 14 are only ever set on the local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusMessage
        flag 1 (0x2L): viewModel.hasItems
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel.trackingState
        flag 4 (0x10L): viewModel.userSegment
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(viewModel.hasItems.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(viewModel.hasItems.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(viewModel.trackingState.getValue()) ? 0.3f : 1.0f
        flag 10 (0x400L): safeUnbox(viewModel.trackingState.getValue()) ? 0.3f : 1.0f
        flag 11 (0x800L): safeUnbox(viewModel.statusMessage.getValue()) ? 0.3f : 1.0f
        flag 12 (0x1000L): safeUnbox(viewModel.statusMessage.getValue()) ? 0.3f : 1.0f
        flag 13 (0x2000L): viewModel.userName.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): viewModel.userName.getValue().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
