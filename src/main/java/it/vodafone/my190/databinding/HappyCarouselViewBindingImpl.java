/*
 * Binds a HomeViewModel to the happy carousel card. The loader-visibility LiveData shows or hides
 * the animation, and the banner LiveData's result fills the icon, label text and label color.
 * Changes to either LiveData, or setting a new model, set dirty bits and request a rebind.
 * executeBindings re-reads and re-registers only the LiveData whose bits are set and writes the
 * matching views.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.happycarousel.data.BannerHappyItem;
import it.vodafone.my190.banner.happycarousel.data.BannerHappyResponse;
import it.vodafone.my190.home.HomeViewModel;
import it.vodafone.my190.utils.BindingUtilsKt;

public class HappyCarouselViewBindingImpl extends HappyCarouselViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // containerCarouselCard is found by id in slot 4; no expression writes to it.
        sViewsWithIds.put(R.id.containerCarouselCard, 4);
    }

    public HappyCarouselViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HappyCarouselViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: slot 0 is the loader-visibility LiveData and slot 1 the banner
        // LiveData. The CardView at bindings[0] is the root.
        super(bindingComponent, root, 2
            , (ViewPager) bindings[4]
            , (LottieAnimationView) bindings[3]
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.animationView.setTag(null);
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit map: 0x1 loader visibility, 0x2 banner, 0x4 model replaced, 0x8 full invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 60 is accepted; any other id returns false.
        if (60 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        // Bit 0x4 is in both masks (0xd and 0xe), so a new model re-reads and re-registers both
        // LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 changes set 0x1 and slot 1 changes set 0x2, each only for BR._all; other ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibilityLiveData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeBannerLiveData((LiveData<BannerHappyResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibilityLiveData(LiveData<Boolean> VisibilityLiveData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerLiveData(LiveData<BannerHappyResponse> BannerLiveData, int fieldId) {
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
        // Snapshot and clear under the lock, so changes during binding trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int animationViewAndroidVisibility = 0;
        String bannerMResultTitle = null;
        String bannerMResultLabelColor = null;
        String bannerMResultIconUrl = null;
        BannerHappyResponse bannerMValue = null;
        BannerHappyItem bannerMResult = null;
        LiveData<BannerHappyResponse> viewModelBanner = null;
        LiveData<Boolean> viewModelVisibility = null;

        HomeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is loader visibility (0x1) with 0x4 and 0x8.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.VisibilityLiveData
                        viewModelVisibility = viewModel.getHappyCarouselLoaderVisible();
                    }
                    updateLiveDataRegistration(0, viewModelVisibility);
                    // A null model, LiveData or value unboxes to false, which hides the animation
                    // (GONE).
                    boolean viewModelVisibilityMValue = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);

                            if ((dirtyFlags & 0xdL) != 0) {
                                if(viewModelVisibilityMValue) {
                                        dirtyFlags |= 0x20L;
                                }
                                else {
                                        dirtyFlags |= 0x10L;
                                }
                            }

                            // read viewModel.VisibilityLiveData ? View.VISIBLE : View.GONE
                            animationViewAndroidVisibility = ((viewModelVisibilityMValue) ? (View.VISIBLE) : (View.GONE));
                }
            // 0xe is banner (0x2) with 0x4 and 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.BannerLiveData
                    viewModelBanner = viewModel.getHappyCarouselData();
                }
                updateLiveDataRegistration(1, viewModelBanner);
                if (viewModelBanner != null) {
                    // read viewModel.BannerLiveData.getValue()
                    bannerMValue = viewModelBanner.getValue();
                }
                // Each step of the chain value to result to fields is null-checked. A missing
                // response or result leaves icon URL, label and color null rather than throwing.
                if (bannerMValue != null) {
                    // read viewModel.BannerLiveData.getValue().result
                    bannerMResult = bannerMValue.getResult();
                }
                if (bannerMResult != null) {
                    // read viewModel.BannerLiveData.getValue().result.labelColor
                    bannerMResultLabelColor = bannerMResult.getLabelColor();
                    // read viewModel.BannerLiveData.getValue().result.label
                    bannerMResultTitle = bannerMResult.getLabel();
                    // read viewModel.BannerLiveData.getValue().result.icon
                    bannerMResultIconUrl = bannerMResult.getIconUrl();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.animationView.setVisibility(animationViewAndroidVisibility);
        }
        // With no banner data the icon falls back to ic_happy_icon, the title text is cleared and
        // the label color falls back to black. Example: a result with a label and a color string
        // shows that label in that color and loads its icon URL.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingUtilsKt.loadImageWithPlaceholder(this.iconView, bannerMResultIconUrl, R.drawable.ic_happy_icon);
            TextViewBindingAdapter.setText(this.titleView, bannerMResultTitle);
            BindingUtilsKt.setTextColorFromString(this.titleView, bannerMResultLabelColor, getColorFromResource(this.titleView, R.color.black));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
