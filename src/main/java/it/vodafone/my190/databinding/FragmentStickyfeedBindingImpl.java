/*
 * Binds a StickyFeedViewModel to the sticky feed layout, which has an image, a loading animation
 * and a title and subtitle text view. Six LiveData fields of the model drive those views: subtitle
 * color, error flag, title, subtitle, image URL and loading. Setting the model, or a change in any
 * observed LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads only the affected LiveData, re-registers each one
 * in its slot and writes the results to the views. A new model is picked up only through
 * setViewModel or setVariable.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.R;
import it.vodafone.my190.stickyfeed.ui.viewmodels.StickyFeedViewModel;
import it.vodafone.my190.utils.BindingUtilsKt;

public class FragmentStickyfeedBindingImpl extends FragmentStickyfeedBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // buttons_rv is the one view located by id, in slot 5 of the bindings array; no expression
        // writes to it, so it is only exposed as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons_rv, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public FragmentStickyfeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns a 6-slot array of views that the
        // private constructor casts and hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStickyfeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of LiveData observer slots (0 to 5), matching the cases
        // in onFieldChange and the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 6
            , (RecyclerView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (LottieAnimationView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tag mapBindings used to find each bound view, so it does not stay on the view
        // after binding.
        this.stickyfeedImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingAnimation.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame is bound from the model even before any
        // LiveData fires.
        invalidateAll();
    }

    /**
     * Bit map of mDirtyFlags: 0x1 subtitleColor, 0x2 errorVisible, 0x4 title, 0x8 subtitle, 0x10
     * imageUrl, 0x20 loading, 0x40 model replaced, 0x80 full invalidate. It assigns rather than
     * ORs, and 0x80 is in every mask executeBindings tests, so every view is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
     */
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
        // Only variable id 60 belongs to this layout; any other id returns false so the caller
        // knows it was not applied.
        if (60 == variableId) {
            setViewModel((StickyFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(StickyFeedViewModel ViewModel) {
        this.mVm = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData observed in a slot changes. The slot number is the one given to
        // updateLiveDataRegistration, for example slot 3 is the subtitle and slot 5 is loading.
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitleColor((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelImageUrl((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper reacts only to BR._all, which is what a LiveData change reports, and
     * sets the one dirty bit for its field. Here that is 0x2, which drives the image source and
     * the tint.
     */
    private boolean onChangeViewModelErrorVisible(MutableLiveData<Boolean> ViewModelErrorVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(MutableLiveData<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleColor(MutableLiveData<String> ViewModelSubtitleColor, int fieldId) {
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
        // The bits are copied and zeroed under the same lock the setters use. A change that
        // arrives while the views are being written sets fresh bits and triggers another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what a view receives when its block below is skipped
        // for lack of a dirty bit.
        String viewModelSubtitleColorGetValue = null;
        Boolean viewModelErrorVisibleGetValue = null;
        String viewModelImageUrlGetValue = null;
        String viewModelTitleGetValue = null;
        String viewModelSubtitleGetValue = null;
        int stickyfeedImageAndroidAttrSrc = 0;
        int stickyfeedImageColorInt = 0;
        int titleTextAndroidVisibility = 0;
        int subtitleTextAndroidVisibility = 0;
        int stickyfeedImageAndroidVisibility = 0;
        int loadingAnimationAndroidVisibility = 0;
        boolean viewModelTitleIsNull = false;
        boolean viewModelSubtitleIsNull = false;

        StickyFeedViewModel viewModel = this.mVm;

        // 0xff covers all eight bits, so any pending change enters the read stage.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is subtitleColor (0x1) plus model replaced (0x40) and full invalidate (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> viewModelSubtitleColor = null;
                if (viewModel != null) {
                    // read viewModel.subtitleColor
                    viewModelSubtitleColor = viewModel.subtitleColor;
                }
                // Moves the slot-0 observer to the current LiveData. With a null model the slot is
                // given null, so nothing is observed there until a model is set.
                updateLiveDataRegistration(0, viewModelSubtitleColor);
                if (viewModelSubtitleColor != null) {
                    viewModelSubtitleColorGetValue = viewModelSubtitleColor.getValue();
                }
            }
            // 0xd2 joins errorVisible (0x2) and imageUrl (0x10), plus 0x40 and 0x80. Both LiveData
            // are read together because the image load below needs the URL and the error-dependent
            // fallback drawable.
            if ((dirtyFlags & 0xd2L) != 0) {
                LiveData<Boolean> viewModelErrorVisible = null;
                LiveData<String> viewModelImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.errorVisible
                    viewModelErrorVisible = viewModel.errorVisible;
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
                updateLiveDataRegistration(1, viewModelErrorVisible);
                updateLiveDataRegistration(4, viewModelImageUrl);
                if (viewModelErrorVisible != null) {
                    viewModelErrorVisibleGetValue = viewModelErrorVisible.getValue();
                }
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                }
                // safeUnbox turns a null Boolean, or a null LiveData, into false, so a missing
                // error flag counts as no error.
                boolean errorVisible = ViewDataBinding.safeUnbox(viewModelErrorVisibleGetValue);

                    if ((dirtyFlags & 0xd2L) != 0) {
                        if(errorVisible) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if ((dirtyFlags & 0xc2L) != 0) {
                        if(errorVisible) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }

                    // read (viewModel.errorVisible.value) ? (@drawable/ic_alert) : (0)
                    stickyfeedImageAndroidAttrSrc = errorVisible ? R.drawable.ic_alert : 0;
                    // The tint is only resolved when the error flag is true; otherwise it stays 0.
                    // Example: errorVisible true gives fallback ic_alert tinted sun_yellow; false
                    // gives fallback 0 and tint 0.
                    if ((dirtyFlags & 0xc2L) != 0 && errorVisible) {
                        // read @color/sun_yellow
                        stickyfeedImageColorInt = getColorFromResource(this.stickyfeedImage, R.color.sun_yellow);
                    }
            }
            // 0xc4 is title (0x4) plus 0x40 and 0x80.
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
                // A null title value hides titleText (GONE) and leaves its text null; any non-null
                // string, even an empty one, makes it VISIBLE.
                viewModelTitleIsNull = viewModelTitleGetValue == null;
                boolean hasTitle = viewModelTitleGetValue != null;

                    if ((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelTitleIsNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if ((dirtyFlags & 0xc4L) != 0) {
                        if(hasTitle) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read (viewModel.title.value != null) ? (View.VISIBLE) : (View.GONE)
                    titleTextAndroidVisibility = hasTitle ? View.VISIBLE : View.GONE;
            }
            // 0xc8 is subtitle (0x8) plus 0x40 and 0x80, with the same null-means-GONE rule as the
            // title.
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateLiveDataRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
                viewModelSubtitleIsNull = viewModelSubtitleGetValue == null;
                boolean hasSubtitle = viewModelSubtitleGetValue != null;

                    if ((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelSubtitleIsNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0xc8L) != 0) {
                        if(hasSubtitle) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }

                    // read (viewModel.subtitle.value != null) ? (View.VISIBLE) : (View.GONE)
                    subtitleTextAndroidVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            }
            // 0xe0 is loading (0x20) plus 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateLiveDataRegistration(5, viewModelLoading);
                // A null model, LiveData or value unboxes to false. That shows the image and hides
                // the animation, so exactly one of the two is visible after each pass through this
                // block.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);

                    if ((dirtyFlags & 0xe0L) != 0) {
                        if(loading) {
                                dirtyFlags |= 0xa000L;
                        }
                        else {
                                dirtyFlags |= 0x5000L;
                        }
                    }

                    // while loading, the image is hidden and the animation is shown
                    stickyfeedImageAndroidVisibility = loading ? View.GONE : View.VISIBLE;
                    loadingAnimationAndroidVisibility = loading ? View.VISIBLE : View.GONE;
            }
        }
        // Forces the text to null when its block did not run or the value was null; the setText
        // calls below are guarded by the same masks.
        if ((dirtyFlags & 0xc8L) == 0 || viewModelSubtitleIsNull) {
            viewModelSubtitleGetValue = null;
        }
        if ((dirtyFlags & 0xc4L) == 0 || viewModelTitleIsNull) {
            viewModelTitleGetValue = null;
        }
        // From here on each view is written only when a bit in its mask is set. Example: a title
        // change alone gives dirtyFlags 0x4, so only the title block reads and writes, and the
        // image, animation and subtitle are untouched.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.stickyfeedImage.setVisibility(stickyfeedImageAndroidVisibility);
            this.loadingAnimation.setVisibility(loadingAnimationAndroidVisibility);
        }
        // Guarded by 0xc2, not 0xd2, so a change of the image URL alone (0x10) reloads the image
        // but does not reapply the tint.
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingUtilsKt.setImageTint(this.stickyfeedImage, stickyfeedImageColorInt);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            // The URL and the fallback drawable id (0 when there is no error) are passed together,
            // which is why an error-flag change also reloads the image.
            BindingUtilsKt.loadImageWithFallback(this.stickyfeedImage, viewModelImageUrlGetValue, stickyfeedImageAndroidAttrSrc);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
            this.titleText.setVisibility(titleTextAndroidVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGetValue);
            this.subtitleText.setVisibility(subtitleTextAndroidVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Passes null as the third argument, where HappyCarouselViewBindingImpl passes a
            // resolved black color.
            BindingUtilsKt.setTextColorFromString(this.subtitleText, viewModelSubtitleColorGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
