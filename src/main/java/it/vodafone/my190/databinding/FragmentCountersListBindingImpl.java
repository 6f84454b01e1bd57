/*
 * Drives the counters list screen from three Boolean LiveData values on CountersListViewModel.
 * showEmpty controls the second card, flatlist restyles the first card and the list padding, and
 * loading shows or hides the progress animation. Each value has its own observed slot and dirty
 * bit. Setting the view model (bit 3) or the initial full rebind (bit 4) refreshes all three.
 * executeBindings reads each LiveData only when its mask is hit, then applies the results in
 * groups guarded by the same masks, so a change in one value touches only its own views.
 */
package it.vodafone.my190.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.counterslist.CountersListFragment;
import it.vodafone.my190.counters.counterslist.CountersListViewModel;

public class FragmentCountersListBindingImpl extends FragmentCountersListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views with no expressions to slots 5 to 7; slots 1 to 4 hold the expression-bound
     * views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.counterListNestedScrollViewId, 5);
        sViewsWithIds.put(R.id.errorIcon, 6);
        sViewsWithIds.put(R.id.errorText, 7);
    }
    private final ConstraintLayout rootLayout;

    public FragmentCountersListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: root, first card, list, second card, progress animation, scroll view, error
        // icon and error text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCountersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: showEmpty in slot 0, flatlist in slot 1 and loading in slot 2.
        super(bindingComponent, root, 3
            , (CardView) bindings[1]
            , (NestedScrollView) bindings[5]
            , (RecyclerView) bindings[2]
            , (CardView) bindings[3]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (LottieAnimationView) bindings[4]
            );
        this.firstCardView.setTag(null);
        this.counterRecyclerView.setTag(null);
        this.secondCardView.setTag(null);
        this.progressAnimation.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x10, which every mask below includes.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountersListViewModel countersListViewModel = mCountersListViewModel;
        int secondCardVisibility;
        int cardElevation;
        int cardBackgroundColor;
        float cardMargin;
        float recyclerPadding;
        int progressVisibility;

        // 0x1f covers all five bits. When none is set, the defaults below are used and no group is
        // applied.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Bits 0, 3 and 4: new showEmpty data, a new view model, or a full rebind.
            long showEmptyFlags = dirtyFlags & 0x19L;
            if (showEmptyFlags != 0) {
                LiveData<Boolean> countersListViewModelShowEmpty = null;
                if (countersListViewModel != null) {
                    countersListViewModelShowEmpty = countersListViewModel.getShowEmpty();
                }
                // Points slot 0 at the current model's LiveData, or stops observing when the model
                // is null.
                updateLiveDataRegistration(0, countersListViewModelShowEmpty);

                boolean showEmpty = ViewDataBinding.safeUnbox(countersListViewModelShowEmpty != null ? countersListViewModelShowEmpty.getValue() : null);
                if (showEmptyFlags != 0) {
                    dirtyFlags |= showEmpty ? 0x10000L : 0x8000L;
                }
                // A null model or value unboxes to false, so the second card is GONE unless
                // showEmpty is true.
                secondCardVisibility = !showEmpty ? View.GONE : View.VISIBLE;
            } else {
                secondCardVisibility = 0;
            }

            // Bits 1, 3 and 4. For example, a flatlist change alone gives dirtyFlags 0x2. Then 0x2
            // & 0x1a is nonzero while 0x2 & 0x19 and 0x2 & 0x1c are zero, so only the first card
            // and the list padding are updated.
            long flatlistFlags = dirtyFlags & 0x1aL;
            if (flatlistFlags != 0) {
                LiveData<Boolean> countersListViewModelFlatlist = null;
                if (countersListViewModel != null) {
                    countersListViewModelFlatlist = countersListViewModel.getFlatlist();
                }
                updateLiveDataRegistration(1, countersListViewModelFlatlist);

                boolean flatlist = ViewDataBinding.safeUnbox(countersListViewModelFlatlist != null ? countersListViewModelFlatlist.getValue() : null);
                if (flatlistFlags != 0) {
                    dirtyFlags |= !flatlist ? 0x5500L : 0x2a80L;
                }
                Resources resources = this.firstCardView.getResources();
                // Margin and list padding swap. A flat list gives the card the banner margin and
                // the list none; otherwise the card has no margin and the list gets the banner top
                // padding.
                cardMargin = !flatlist ? resources.getDimension(R.dimen.no_margin)
                        : resources.getDimension(R.dimen.banner_text_margin_textandbutton);
                // Elevation is 10 only for a flat list; otherwise the card lies flat on a
                // transparent background.
                cardElevation = !flatlist ? 0 : 10;
                recyclerPadding = !flatlist ? this.counterRecyclerView.getResources().getDimension(R.dimen.banner_text_margin_textandbutton)
                        : this.counterRecyclerView.getResources().getDimension(R.dimen.no_margin);
                int cardBackgroundColorRes = !flatlist ? R.color.transparent : android.R.color.white;
                // Resolves the color resource through the first card's own context.
                cardBackgroundColor = getColorFromResource(this.firstCardView, cardBackgroundColorRes);
            } else {
                cardElevation = 0;
                cardMargin = 0f;
                cardBackgroundColor = 0;
                recyclerPadding = 0f;
            }

            // Bits 2, 3 and 4.
            long loadingFlags = dirtyFlags & 0x1cL;
            if (loadingFlags != 0) {
                LiveData<Boolean> countersListViewModelLoading = null;
                if (countersListViewModel != null) {
                    countersListViewModelLoading = countersListViewModel.getLoading();
                }
                updateLiveDataRegistration(2, countersListViewModelLoading);

                boolean loading = ViewDataBinding.safeUnbox(countersListViewModelLoading != null ? countersListViewModelLoading.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= loading ? 0x40L : 0x20L;
                }
                // Missing or false loading data hides the progress animation.
                progressVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
            }
        } else {
            recyclerPadding = 0f;
            secondCardVisibility = 0;
            progressVisibility = 0;
            cardElevation = 0;
            cardMargin = 0f;
            cardBackgroundColor = 0;
        }
        // The write masks match the read masks, so values computed in a pass reach only the views
        // whose inputs changed.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.firstCardView.setCardBackgroundColor(cardBackgroundColor);
            this.firstCardView.setCardElevation(cardElevation);
            // Top and bottom margins get the same value through static adapters on the fragment
            // class.
            CountersListFragment.setBottomMargin(this.firstCardView, cardMargin);
            CountersListFragment.setTopMargin(this.firstCardView, cardMargin);
            ViewBindingAdapter.setPaddingTop(this.counterRecyclerView, recyclerPadding);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.secondCardView.setVisibility(secondCardVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressAnimation.setVisibility(progressVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot id is routed to the handler for the LiveData registered there; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCountersListViewModelShowEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCountersListViewModelFlatlist((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeCountersListViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountersListViewModelShowEmpty(MutableLiveData<Boolean> CountersListViewModelShowEmpty, int fieldId) {
        // Only whole-value changes count. The handler sets bit 0 and returns true so that the base
        // class schedules a rebind.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountersListViewModelFlatlist(MutableLiveData<Boolean> CountersListViewModelFlatlist, int fieldId) {
        // Sets bit 1, which hits only the 0x1a group.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountersListViewModelLoading(MutableLiveData<Boolean> CountersListViewModelLoading, int fieldId) {
        // Sets bit 2, which hits only the 0x1c group.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 60 is the only one accepted; other ids return false.
        if (60 == variableId) {
            setCountersListViewModel((CountersListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountersListViewModel(CountersListViewModel CountersListViewModel) {
        this.mCountersListViewModel = CountersListViewModel;
        synchronized(this) {
            // Bit 3 is in all three masks, so a new model re-registers and re-reads all three
            // LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    // bit 0: showEmpty, bit 1: flatlist, bit 2: loading, bit 3: view model, bit 4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
