/*
 * Turns HomeViewModel state into view text, visibility and sub-models for the home layout. Setters
 * and LiveData callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later copies and clears those bits in one locked step, reads the view model,
 * re-registers the LiveData sources it observes in slots 0 to 3, and writes only to views whose
 * inputs changed. Replacing the view model or a full invalidate sets bits that every update block
 * tests, so a new model rebuilds every bound view.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.happycarousel.data.BannerHappyResponse;
import it.vodafone.my190.banner.happycarousel.view.HappyCarousel;
import it.vodafone.my190.banner.middlecards.bindingmodels.LeftMiddleCardBindingModel;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightBottomMiddleCardBindingModel;
import it.vodafone.my190.banner.middlecards.bindingmodels.RightTopMiddleCardBindingModel;
import it.vodafone.my190.banner.middlecards.view.LeftMiddleCardView;
import it.vodafone.my190.banner.middlecards.view.RightBottomMiddleCardView;
import it.vodafone.my190.banner.middlecards.view.RightTopMiddleCardView;
import it.vodafone.my190.counters.bindingmodels.CountersBindingModel;
import it.vodafone.my190.counters.view.CountersView;
import it.vodafone.my190.customview.MyVfSwipeRefreshLayout;
import it.vodafone.my190.home.HomeBindingAdaptersKt;
import it.vodafone.my190.home.HomeViewModel;
import it.vodafone.my190.news.storiescircles.StoriesCirclesView;
import it.vodafone.my190.news.storiescircles.bindingmodel.StoriesCirclesBindingModel;

/**
 * Dirty bits are 0x1 banner LiveData, 0x2 API flag, 0x4 counter title, 0x8 visibility flag, 0x10
 * view model replaced and 0x20 full rebind. Bits 0x40 to 0x800 are set only inside executeBindings(), to record
 * which branch each condition took.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to their indexes in the bindings array; indexes 9 to 20 are views reached
     * by id, while 0 to 8 are the bound views the library finds by the tags the layout gives them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.collapsing_toolbar, 10);
        sViewsWithIds.put(R.id.homeScoll, 11);
        sViewsWithIds.put(R.id.homeScrollContent, 12);
        sViewsWithIds.put(R.id.homeScrollBackground, 13);
        sViewsWithIds.put(R.id.startGuideline, 14);
        sViewsWithIds.put(R.id.verticalGuideline, 15);
        sViewsWithIds.put(R.id.endGuideline, 16);
        sViewsWithIds.put(R.id.countersCardView, 17);
        sViewsWithIds.put(R.id.leftMiddleCard, 18);
        sViewsWithIds.put(R.id.rightTopMiddleCard, 19);
        sViewsWithIds.put(R.id.rightBottomMiddleCard, 20);
    }

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the size of the bindings array, one entry per indexed view from 0 to 20; it must
        // grow together with the indexes used in the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves the observable slots 0 to 3 used by updateLiveDataRegistration. Each cast
        // takes the array entry the layout assigned to that view, so a wrong index hands a field
        // the wrong view or throws ClassCastException.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (CollapsingToolbarLayout) bindings[10]
            , (CardView) bindings[17]
            , (CountersView) bindings[2]
            , (Guideline) bindings[16]
            , (HappyCarousel) bindings[6]
            , (RecyclerView) bindings[8]
            , (NestedScrollView) bindings[11]
            , (View) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (CardView) bindings[18]
            , (LeftMiddleCardView) bindings[3]
            , (CardView) bindings[20]
            , (RightBottomMiddleCardView) bindings[5]
            , (CardView) bindings[19]
            , (RightTopMiddleCardView) bindings[4]
            , (Guideline) bindings[14]
            , (StoriesCirclesView) bindings[1]
            , (MyVfSwipeRefreshLayout) bindings[0]
            , (Guideline) bindings[15]
            );
        // Clears the lookup tags on the bound views now that mapBindings has found them.
        this.titleText.setTag(null);
        this.countersView.setTag(null);
        this.happyCarousel.setTag(null);
        this.recyclerView.setTag(null);
        this.leftMiddleCardView.setTag(null);
        this.rightBottomMiddleCardView.setTag(null);
        this.rightTopMiddleCardView.setTag(null);
        this.storiesCirclesView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Links the root view to this binding so the library can later find the binding from that
        // view.
        setRootTag(root);
        // Schedules a first pass even before a model is set, so every view starts from the
        // null-model defaults.
        invalidateAll();
    }
    /**
     * Holds -1 only until invalidateAll() runs in the constructor and replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x20 alone reaches every update block, so any partial bits
            // add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration in executeBindings(). Only fieldId
        // 0 marks the binding dirty, and unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onBannerChanged((LiveData<BannerHappyResponse>) object, fieldId);
            case 1 :
                return onFlagChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onVisibilityFlagChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onBannerChanged(LiveData<BannerHappyResponse> banner, int fieldId) {
        // Returning true is what makes the base class schedule a rebind; any other field id leaves
        // the flags untouched.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(LiveData<Boolean> apiVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(LiveData<String> title, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityFlagChanged(MutableLiveData<Boolean> flagVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A null model is accepted: the next pass binds null sub-models, treats every LiveData
            // as missing, and so hides the carousel, the title and the list.
            mDirtyFlags |= 0x10L;
        }
        // 60 is the variable id this binding uses for the view model; setVariable dispatches on
        // the same number.
        notifyPropertyChanged(60);
        // Only posts a rebind, so several setter calls in a row can share one pass.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            // Any other id is ignored, and false tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step means changes arriving during the pass set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        HomeViewModel viewModel = mViewModel;
        CountersBindingModel viewModelCountersBindingModel;
        boolean bannerEmpty;
        String viewModelCounterTitleValue;
        int viewModelIsVisibleVisibility;
        RightTopMiddleCardBindingModel viewModelTopCardBindingModel;
        LeftMiddleCardBindingModel viewModelLeftMiddleCardBindingModel;
        RightBottomMiddleCardBindingModel viewModelRightBottomBindingModel;
        StoriesCirclesBindingModel viewModelStoriesBindingModel;
        // 0x3f covers all six input bits; when none is set, every value keeps its default and no
        // view block below runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The five sub-models are not registered as observables, so only a model swap or a
            // full rebind refreshes them.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelCountersBindingModel = viewModel.getCountersBindingModel();
                viewModelTopCardBindingModel = viewModel.getRightTopMiddleCardBindingModel();
                viewModelLeftMiddleCardBindingModel = viewModel.getLeftMiddleCardBindingModel();
                viewModelRightBottomBindingModel = viewModel.getRightBottomMiddleCardBindingModel();
                viewModelStoriesBindingModel = viewModel.getStoriesCirclesBindingModel();
            } else {
                viewModelCountersBindingModel = null;
                viewModelTopCardBindingModel = null;
                viewModelLeftMiddleCardBindingModel = null;
                viewModelRightBottomBindingModel = null;
                viewModelStoriesBindingModel = null;
            }
            if ((dirtyFlags & 0x33L) != 0) {
                LiveData viewModelGetBannerHappyData;
                if (viewModel != null) {
                    viewModelGetBannerHappyData = viewModel.getBannerHappyData();
                } else {
                    viewModelGetBannerHappyData = null;
                }
                // Registering slot 0 moves the observer to the current LiveData, or drops it when
                // null, so later banner changes reach onBannerChanged.
                updateLiveDataRegistration(0, viewModelGetBannerHappyData);
                // A missing LiveData and a LiveData holding null both count as an empty banner.
                bannerEmpty = (viewModelGetBannerHappyData != null
                        ? (BannerHappyResponse) viewModelGetBannerHappyData.getValue() : null) == null;
                if (bannerEmpty) {
                    // Records the branch taken; 0x40 is the bit that lets the API flag be read
                    // below.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            } else {
                bannerEmpty = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelCounterTitle;
                if (viewModel != null) {
                    viewModelCounterTitle = viewModel.getCounterTitle();
                } else {
                    viewModelCounterTitle = null;
                }
                updateLiveDataRegistration(2, viewModelCounterTitle);
                if (viewModelCounterTitle != null) {
                    viewModelCounterTitleValue = (String) viewModelCounterTitle.getValue();
                } else {
                    viewModelCounterTitleValue = null;
                }
            } else {
                viewModelCounterTitleValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelIsVisible;
                if (viewModel != null) {
                    viewModelIsVisible = viewModel.getIsVisible();
                } else {
                    viewModelIsVisible = null;
                }
                updateLiveDataRegistration(3, viewModelIsVisible);
                // safeUnbox turns a missing or null Boolean into false, so the title and list
                // default to GONE.
                boolean isVisible = ViewDataBinding.safeUnbox(
                        viewModelIsVisible != null ? (Boolean) viewModelIsVisible.getValue() : null);
                dirtyFlags |= isVisible ? 0x800L : 0x400L;
                viewModelIsVisibleVisibility = isVisible ? View.VISIBLE : View.GONE;
            } else {
                viewModelIsVisibleVisibility = 0;
            }
        } else {
            // No input changed, so these defaults are never written to any view.
            viewModelCountersBindingModel = null;
            viewModelCounterTitleValue = null;
            viewModelTopCardBindingModel = null;
            viewModelLeftMiddleCardBindingModel = null;
            viewModelRightBottomBindingModel = null;
            viewModelStoriesBindingModel = null;
            viewModelIsVisibleVisibility = 0;
            bannerEmpty = false;
        }
        // only read while a banner is present
        boolean viewModelIsApiVisibleValue;
        if ((dirtyFlags & 0x40L) != 0) {
            LiveData viewModelIsApiVisible;
            if (viewModel != null) {
                viewModelIsApiVisible = viewModel.isApiVisible();
            } else {
                viewModelIsApiVisible = null;
            }
            // Slot 1 is registered only on this path; with an empty banner the flag LiveData is
            // neither re-read nor re-registered in this pass.
            updateLiveDataRegistration(1, viewModelIsApiVisible);
            viewModelIsApiVisibleValue = ViewDataBinding.safeUnbox(
                    viewModelIsApiVisible != null ? (Boolean) viewModelIsApiVisible.getValue() : null);
        } else {
            viewModelIsApiVisibleValue = false;
        }
        int happyCarouselVisibility;
        // Same 0x33 mask as the banner read, so the carousel is recomputed when the banner, the
        // API flag or the model changed.
        if ((dirtyFlags & 0x33L) != 0) {
            // the carousel is gone without a banner or when the flag is set
            boolean hideCarousel = ViewDataBinding.safeUnbox(bannerEmpty ? true : viewModelIsApiVisibleValue);
            // Example: a banner present and the flag false give hideCarousel false and VISIBLE; a
            // null banner gives GONE whatever the flag holds.
            dirtyFlags |= hideCarousel ? 0x200L : 0x100L;
            happyCarouselVisibility = hideCarousel ? View.GONE : View.VISIBLE;
        } else {
            happyCarouselVisibility = 0;
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // The library's text adapter skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.titleText, viewModelCounterTitleValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // One visibility value drives both the counter title and the list, so they always show
            // or hide together.
            this.titleText.setVisibility(viewModelIsVisibleVisibility);
            this.recyclerView.setVisibility(viewModelIsVisibleVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Null sub-models are passed through; handling them is up to bindModel.
            HomeBindingAdaptersKt.bindModel(this.countersView, viewModelCountersBindingModel);
            HomeBindingAdaptersKt.bindModel(this.leftMiddleCardView, viewModelLeftMiddleCardBindingModel);
            HomeBindingAdaptersKt.bindModel(this.rightBottomMiddleCardView, viewModelRightBottomBindingModel);
            HomeBindingAdaptersKt.bindModel(this.rightTopMiddleCardView, viewModelTopCardBindingModel);
            HomeBindingAdaptersKt.bindModel(this.storiesCirclesView, viewModelStoriesBindingModel);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            this.happyCarousel.setVisibility(happyCarouselVisibility);
        }
    }
}
