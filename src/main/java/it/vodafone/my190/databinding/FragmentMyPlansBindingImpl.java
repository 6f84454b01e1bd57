/*
 * Binds the my-plans screen to an ActiveOffersViewModel and a deep link executor, and keeps the
 * screen in step with the view model's LiveData values. Each observed LiveData and the included
 * error layout own one low bit of mDirtyFlags. The two setters that trigger a refresh own 0x80 and
 * 0x200, and invalidateAll sets 0x400, a bit that every view mask in executeBindings contains. A
 * set bit requests a rebind; executeBindings then takes and clears the flags under the instance
 * lock, reads the view model, renews the LiveData observers and updates only the views whose masks
 * are hit. A retry click in the error layout comes back through _internalCallbackOnClick.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrania.mva10.framework.databinding.LayoutProductsServicesErrorBinding;

import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.iservices.activeoffers.bindingadapters.ActiveOffersBindingAdaptersKt;
import it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel;

import java.util.List;

public class FragmentMyPlansBindingImpl extends FragmentMyPlansBinding implements OnClickListener.Listener {

    /**
     * The nine-slot binding array holds the ConstraintLayout in slot 1, which includes
     * layout_products_services_error; that binding is stored in slot 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the shimmer view, which has no binding expression, slot 7 so it is still captured and
     * can reach the base class as placeholderView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_products_services_error"}, new int[]{8}, new int[]{com.lorrania.mva10.framework.R.layout.layout_products_services_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myPlansShimmerView, 7);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x400.
     * Bits: 0x1 error visibility, 0x2 error layout, 0x4 services list, 0x8 success visibility,
     * 0x10 shimmer, 0x20 prepaid, 0x40 error message, 0x80 deep link executor, 0x200 view model,
     * 0x400 full refresh. Higher bits are only ORed into a local copy during one executeBindings
     * pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Listener id 1, given to the error layout as its retry listener; its clicks arrive in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;

    public FragmentMyPlansBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyPlansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 7 matches slots 0 to 6 in onFieldChange. The views come from
        // array slots 4, 5, 2, 0, 6, 8, 7 and 3, in the base constructor's order.
        super(bindingComponent, root, 7
            , (ComposeView) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[2]
            , (NestedScrollView) bindings[0]
            , (Space) bindings[6]
            , (LayoutProductsServicesErrorBinding) bindings[8]
            , (View) bindings[7]
            , (RecyclerView) bindings[3]
            );
        this.composeView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.primaryFrame.setTag(null);
        this.secondaryFrame.setTag(null);
        this.scrollView.setTag(null);
        this.spacer.setTag(null);
        // Makes the included error binding part of this one, so its rebinds run within this
        // binding's passes.
        setContainedBinding(this.errorBinding);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // invalidate all future bindings
        invalidateAll();
    }

    /**
     * Any property change (BR._all) sets this source's own bit and returns true, so a rebind
     * follows. A narrower field id returns false and leaves the flags as they are. The sibling
     * methods below follow the same pattern with their own bits.
     */
    private boolean onChangeErrorLayout(LayoutProductsServicesErrorBinding ErrorLayout, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData Title, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusFlag(LiveData StatusFlag, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionVisible(LiveData SectionVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasDiscount(LiveData HasDiscount, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(LiveData EmptyState, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffers(LiveData Offers, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pending work exists while any local bit is set or the included error binding still has its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs. Since 0x400 sits in every view mask, the next pass refreshes every
     * view and renews every observer. The included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L;
        }
        errorBinding.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot used with updateLiveDataRegistration in executeBindings: 0 error
     * visibility, 2 services, 3 success, 4 shimmer, 5 prepaid, 6 error message. Slot 1 is the
     * included layout. Unknown slots are declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatusFlag((LiveData) object, fieldId);
            case 1 :
                return onChangeErrorLayout((LayoutProductsServicesErrorBinding) object, fieldId);
            case 2 :
                return onChangeOffers((LiveData) object, fieldId);
            case 3 :
                return onChangeEmptyState((LiveData) object, fieldId);
            case 4 :
                return onChangeSectionVisible((LiveData) object, fieldId);
            case 5 :
                return onChangeHasDiscount((LiveData) object, fieldId);
            case 6 :
                return onChangeTitle((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so its LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setDeepLinkExecutor((it.vodafone.my190.deeplinking.DeepLinkExecutor) variable);
        }
        else if (14 == variableId) {
            setFragmentManager((androidx.fragment.app.FragmentManager) variable);
        }
        else if (60 == variableId) {
            setActiveOffersViewModel((it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activeOffersViewModel
        it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel activeOffersViewModel = this.mActiveOffersViewModel;
        // activeOffersViewModel != null
        boolean activeOffersViewModelJavaLangObjectNull = false;



        activeOffersViewModelJavaLangObjectNull = (activeOffersViewModel) != (null);
        if (activeOffersViewModelJavaLangObjectNull) {


            activeOffersViewModel.retry();
        }
    }

    @Override
    public void setDeepLinkExecutor(it.vodafone.my190.deeplinking.DeepLinkExecutor DeepLinkExecutor) {
        this.mDeepLinkExecutor = DeepLinkExecutor;
        synchronized(this) {
            // Bit 0x80 only reaches the mask 0x680, so a new executor rebuilds just the compose
            // view content.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setFragmentManager(androidx.fragment.app.FragmentManager FragmentManager) {
        // Only stores the reference: no bit is set and no rebind is requested, and executeBindings
        // never reads it.
        this.mFragmentManager = FragmentManager;
    }
    @Override
    public void setActiveOffersViewModel(it.vodafone.my190.iservices.activeoffers.viewmodel.ActiveOffersViewModel ActiveOffersViewModel) {
        this.mActiveOffersViewModel = ActiveOffersViewModel;
        synchronized(this) {
            // 0x200 is in every view mask, so a new view model re-reads and re-registers every
            // LiveData and refreshes all views.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing together under the lock means a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeepLinkExecutor deepLinkExecutor = this.mDeepLinkExecutor;
        ActiveOffersViewModel activeOffersViewModel = this.mActiveOffersViewModel;
        int goneVisibility = View.GONE;
        String errorTitle = null;
        LiveData showContentData = null;
        int errorVisibility;
        String errorMessage;
        Boolean showContentValue;
        boolean showContent;
        int shimmerVisibility;
        boolean showOffersList;
        float startMargin;
        boolean offersListHidden;
        int contentVisibility;
        float endMargin;
        List offers;
        // 0x6fd covers every view-model-derived bit plus 0x80, 0x200 and 0x400; only 0x2 is left
        // out. If none of these is set, no view setter below runs, and only the included binding
        // is executed.
        if ((dirtyFlags & 0x6fdL) != 0L) {
            // Error visibility is recomputed when its LiveData changed (0x1), the view model
            // changed or a full refresh is due.
            long errorFlags = dirtyFlags & 0x601L;
            if (errorFlags != 0L) {
                LiveData liveData;
                if (activeOffersViewModel != null) {
                    liveData = activeOffersViewModel.isErrorViewVisible();
                } else {
                    liveData = null;
                }
                // Moves the slot 0 observer to the current LiveData; a null view model leaves the
                // slot with nothing to observe.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null value into false. With no view model or no value yet, the
                // error layout becomes GONE.
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (errorFlags != 0L) {
                    dirtyFlags |= visible ? 0x4000000L : 0x2000000L;
                }
                if (!visible) {
                    errorVisibility = View.GONE;
                } else {
                    errorVisibility = View.VISIBLE;
                }
            } else {
                errorVisibility = 0;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData liveData;
                if (activeOffersViewModel != null) {
                    liveData = activeOffersViewModel.getMyPlanServices();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    offers = (List) liveData.getValue();
                } else {
                    offers = null;
                }
            } else {
                offers = null;
            }
            // The try-again text is a plain getter, not LiveData, so it is re-read only when the
            // view model changes or on a full refresh.
            errorMessage = (dirtyFlags & 0x600L) != 0L && activeOffersViewModel != null ? activeOffersViewModel.getTryAgainText() : null;
            long contentFlags = dirtyFlags & 0x608L;
            if (contentFlags != 0L) {
                if (activeOffersViewModel != null) {
                    showContentData = activeOffersViewModel.isSuccessViewVisible();
                } else {
                    showContentData = null;
                }
                updateLiveDataRegistration(3, showContentData);
                if (showContentData != null) {
                    showContentValue = (Boolean) showContentData.getValue();
                } else {
                    showContentValue = null;
                }
                // A missing success value counts as false. showContent is also kept for the
                // compose and recycler decision further down.
                showContent = ViewDataBinding.safeUnbox(showContentValue);
                if (contentFlags != 0L) {
                    if (showContent) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                contentVisibility = showContent ? View.VISIBLE : View.GONE;
            } else {
                showContentData = null;
                showContentValue = null;
                contentVisibility = 0;
                showContent = false;
            }
            long shimmerFlags = dirtyFlags & 0x610L;
            if (shimmerFlags != 0L) {
                LiveData liveData;
                if (activeOffersViewModel != null) {
                    liveData = activeOffersViewModel.isShimmeringViewVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (shimmerFlags != 0L) {
                    dirtyFlags |= visible ? 0x100000L : 0x80000L;
                }
                if (!visible) {
                    shimmerVisibility = View.GONE;
                } else {
                    shimmerVisibility = View.VISIBLE;
                }
            } else {
                shimmerVisibility = 0;
            }
            if ((dirtyFlags & 0x628L) != 0L) {
                LiveData liveData;
                if (activeOffersViewModel != null) {
                    liveData = activeOffersViewModel.isPrepaid();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                // The prepaid value decides the layout. True means list mode, with side padding
                // from the framework dimens; false means zero padding and the compose view is used
                // instead.
                showOffersList = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if ((dirtyFlags & 0x620L) != 0L) {
                    dirtyFlags |= showOffersList ? 0x11000L : 0x8800L;
                }
                if ((dirtyFlags & 0x628L) != 0L) {
                    dirtyFlags |= showOffersList ? 0x1000000L : 0x800000L;
                }
                // Margins are computed only under 0x620. Otherwise they stay 0, but padding is
                // applied under the same mask, so those zeros never reach the view.
                if ((dirtyFlags & 0x620L) != 0L) {
                    // the list layout gets side margins, otherwise none
                    endMargin = showOffersList ? mboundView0.getResources().getDimension(com.lorrania.mva10.framework.R.dimen.my_plan_margin_end)
                            : mboundView0.getResources().getDimension(R.dimen.dimen_0dp);
                    startMargin = showOffersList ? mboundView0.getResources().getDimension(com.lorrania.mva10.framework.R.dimen.my_plan_margin_start)
                            : mboundView0.getResources().getDimension(R.dimen.dimen_0dp);
                } else {
                    startMargin = 0.0F;
                    endMargin = 0.0F;
                }
                offersListHidden = !showOffersList;
                if ((dirtyFlags & 0x628L) != 0L) {
                    dirtyFlags |= !showOffersList ? 0x4000L : 0x2000L;
                }
            } else {
                offersListHidden = false;
                showOffersList = false;
                startMargin = 0.0F;
                endMargin = 0.0F;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData liveData;
                if (activeOffersViewModel != null) {
                    liveData = activeOffersViewModel.getErrorMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    // The title stays null when there is no view model or no LiveData, and the
                    // error layout then receives a null title.
                    errorTitle = (String) liveData.getValue();
                }
            }
        } else {
            errorTitle = null;
            offers = null;
            errorMessage = null;
            showContentValue = null;
            contentVisibility = 0;
            errorVisibility = 0;
            offersListHidden = false;
            endMargin = 0.0F;
            shimmerVisibility = 0;
            showOffersList = false;
            startMargin = 0.0F;
            showContent = false;
        }
        // Whenever the prepaid branch ran, exactly one of 0x1000000 and 0x4000 was just set. So if
        // only prepaid changed (0x20), the content branch above was skipped and showContent is
        // re-read here before the list decision. Without a view model it falls back to the values
        // computed above.
        if ((dirtyFlags & 0x1004000L) != 0L) {
            LiveData liveData = activeOffersViewModel != null ? activeOffersViewModel.isSuccessViewVisible() : showContentData;
            updateLiveDataRegistration(3, liveData);
            showContent = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : showContentValue);
            if ((dirtyFlags & 0x608L) != 0L) {
                if (showContent) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        long listFlags = dirtyFlags & 0x628L;
        int composeVisibility;
        int recyclerVisibility;
        if (listFlags != 0L) {
            // the compose view shows content without the list, the recycler view content with the list
            boolean composeVisible;
            // The compose view shows only when there is content and the list is hidden. For
            // example, prepaid false with success true gives compose VISIBLE and recycler GONE;
            // success false hides both.
            if (offersListHidden) {
                composeVisible = showContent;
            } else {
                composeVisible = false;
            }
            if (!showOffersList) {
                // From here on showContent means the recycler is visible, which needs both content
                // and list mode.
                showContent = false;
            }
            if (listFlags != 0L) {
                dirtyFlags |= composeVisible ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x628L) != 0L) {
                dirtyFlags |= showContent ? 0x10000000L : 0x8000000L;
            }
            composeVisibility = composeVisible ? View.VISIBLE : View.GONE;
            // 0 is the value of View.VISIBLE.
            recyclerVisibility = showContent ? 0 : goneVisibility;
        } else {
            composeVisibility = 0;
            recyclerVisibility = 0;
        }
        // Applied under the same 0x628 mask used to compute both values, so the zero defaults from
        // the skipped branch are never written.
        if ((dirtyFlags & 0x628L) != 0L) {
            this.composeView.setVisibility(composeVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // Rebuilds the compose view content when the deep link executor or the view model
            // changes. The view model passed in can be null.
            ActiveOffersBindingAdaptersKt.addListMainActiveOfferView(this.composeView, activeOffersViewModel, deepLinkExecutor);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            ViewBindingAdapter.setPaddingStart(this.mboundView0, startMargin);
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, endMargin);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // Both frames and the spacer follow the success visibility together.
            this.primaryFrame.setVisibility(contentVisibility);
            this.secondaryFrame.setVisibility(contentVisibility);
            this.spacer.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            this.errorBinding.getRoot().setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            this.errorBinding.setTitleText(errorTitle);
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // The callback object never changes, so it is handed over only on a full refresh.
            this.errorBinding.setRetryListener(mCallback1);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            this.errorBinding.setMessageText(errorMessage);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            this.placeholderView.setVisibility(shimmerVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            // Receives null when there is no view model or the list has no value yet.
            ActiveOffersBindingAdaptersKt.setServices(this.recyclerView, offers);
        }
        // Runs the included binding's pending work in this same pass, after its visibility, texts
        // and listener were set above.
        ViewDataBinding.executeBindingsOn(errorBinding);
    }
}
