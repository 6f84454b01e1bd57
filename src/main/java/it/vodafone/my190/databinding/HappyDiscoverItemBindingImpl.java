/*
 * Binds one happy discover item. The image URL set on the binding is loaded into imageView, and
 * the HomeViewModel's carousel loader-visibility LiveData shows or hides the animation. Setting
 * either variable or a change of the observed LiveData sets a dirty bit and requests a rebind.
 * executeBindings then updates only the view whose mask matches.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.home.HomeViewModel;
import it.vodafone.my190.utils.BindingUtilsKt;

public class HappyDiscoverItemBindingImpl extends HappyDiscoverItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are located by id; all three are found by mapBindings through the layout's
        // binding positions.
        sViewsWithIds = null;
    }

    public HappyDiscoverItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HappyDiscoverItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, slot 0, for the loader-visibility LiveData; the URL is a plain field
        // and is not observed.
        super(bindingComponent, root, 1
            , (LottieAnimationView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.animationView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit map: 0x1 loader visibility, 0x2 image URL, 0x4 model replaced, 0x8 full invalidate.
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
        // Id 17 routes to the URL and id 60 to the model; any other id returns false.
        if (17 == variableId) {
            setImageUrl((String) variable);
        }
        else if (60 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        // Setting the model sets 0x4, which is in the visibility mask 0xd but not the image mask
        // 0xa, so the image is not reloaded.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot number returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVisibilityLiveData((LiveData<Boolean>) object, fieldId);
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


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change arriving during binding sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        int animationViewAndroidVisibility = 0;
        LiveData<Boolean> viewModelVisibility = null;

        HomeViewModel viewModel = this.viewModel;

        // 0xd is loader visibility (0x1), model replaced (0x4) and full invalidate (0x8). With a
        // null model, slot 0 is given null and the animation ends up GONE.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.VisibilityLiveData
                    viewModelVisibility = viewModel.getHappyCarouselLoaderVisible();
                }
                updateLiveDataRegistration(0, viewModelVisibility);
                // safeUnbox maps a null LiveData or value to false, so the animation stays hidden
                // until the LiveData holds true.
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

        if ((dirtyFlags & 0xdL) != 0) {
            this.animationView.setVisibility(animationViewAndroidVisibility);
        }
        // 0xa is URL changed (0x2) or full invalidate (0x8). Example: setImageUrl alone gives
        // dirtyFlags 0x2, which reloads the image and leaves the animation's visibility unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingUtilsKt.loadImage(this.imageView, imageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
