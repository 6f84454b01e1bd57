/*
 * Binds fifteen LiveData fields of a BaseBannerViewModel onto a web view, three image views and a
 * Lottie animation view in a constraint layout. A LiveData change reaches onFieldChange, which
 * sets that slot's bit in the shared mDirtyFlags mask under the object lock. setViewModel and
 * invalidateAll set the higher bits and request a rebind. executeBindings then takes and clears
 * the mask, re-reads only the LiveData groups whose bits are set, re-registers their slots, and
 * pushes the values into the views or into BaseBannerFragment and BindingUtils helpers. The
 * presenter variable is only stored and never read here.
 */
package it.vodafone.my190.binding;

import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.alerts.BaseBannerFragment;
import it.vodafone.my190.presentation.alerts.BaseBannerViewModel;

/**
 * Binds the observable fields of a BaseBannerViewModel onto the banner views. Each of the 15
 * observed fields owns one dirty bit, from 0x1 for slot 0 to 0x4000 for slot 14. Bit 0x10000 means
 * a new view model was set, and 0x20000 means a full rebind. Every mask tested in executeBindings() includes
 * both 0x30000 bits, so either one refreshes every view.
 */
public class AlertBannerBindingImpl extends BannerBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two guideline ids to binding slots 6 and 7 of the 8-entry array; the constructor
     * clears tags only on the six views at slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 6);
        sViewsWithIds.put(R.id.right_guideline, 7);
    }

    public AlertBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills an array of 8 entries, one per view slot;
        // the private constructor then casts each entry by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlertBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of LiveData slots, matching cases 0 to 14 in onFieldChange and the slot
        // ids passed to updateLiveDataRegistration. The casts are matched to BannerBinding's
        // parameters by position, so reordering them hands the wrong view to a field.
        super(bindingComponent, root, 15
            , (ConstraintLayout) bindings[0]
            , (WebView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (Guideline) bindings[6]
            , (LottieAnimationView) bindings[5]
            , (Guideline) bindings[7]
            );
        // Clears the tags on the mapped views now that each is reached through its field; the two
        // guidelines are left as they are.
        this.rootLayout.setTag(null);
        this.webView.setTag(null);
        this.closeButton.setTag(null);
        this.arrowImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.animationView.setTag(null);
        // Records this binding on the root view, then invalidateAll sets the full-rebind bit so
        // the first executeBindings pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending slot bits are dropped because 0x20000 alone
                // already matches every mask in executeBindings.
                mDirtyFlags = 0x20000L;
        }
        // Called outside the lock, so the lock is held only while the mask changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether from a LiveData slot, a new view model or a full rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 10 and 23, so the caller learns the variable does
        // not belong to this layout. A value of the wrong type for those two ids throws
        // ClassCastException at the cast, while null passes through.
        boolean variableSet = true;
        if (10 == variableId) {
            setPresenter((AppViewModel) variable);
        }
        else if (23 == variableId) {
            setViewModel((BaseBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(AppViewModel Listener) {
        // Only stored: executeBindings never reads presenter, so no dirty bit is set and no rebind
        // is requested.
        this.presenter = Listener;
    }
    @Override
    public void setViewModel(BaseBannerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10000 is part of every mask in executeBindings, so the next pass re-reads and
            // re-registers all 15 LiveData fields from the new model. When the model is null, that
            // pass sets every view to its empty value instead.
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that variable 23 changed, the same id setVariable routes
        // here.
        notifyPropertyChanged(23);
        // The bits accumulate until the pass takes them, so several setter calls before
        // executeBindings runs are all covered by one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and slot n owns
        // dirty bit 1 << n; for example, slot 5, the gradient orientation, sets 0x20. An unknown
        // slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBackgroundImageUrl((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1 :
                return onChangeGradientStartPosition((androidx.lifecycle.LiveData<Float>) object, fieldId);
            case 2 :
                return onChangeMediaVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeGradientEndColor((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 4 :
                return onChangeIsGif((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeGradientOrientation((androidx.lifecycle.LiveData<GradientDrawable.Orientation>) object, fieldId);
            case 6 :
                return onChangeLottieVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeGradientEndPosition((androidx.lifecycle.LiveData<Float>) object, fieldId);
            case 8 :
                return onChangeLoopAnimation((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeApplyAnimation((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeImageVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeLottieUrl((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 12 :
                return onChangeGradientStartColor((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 13 :
                return onChangeGifUrl((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 14 :
                return onChangeBackgroundColor((androidx.lifecycle.LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows the same rule: only fieldId 0, the notice that the LiveData's
     * value changed, sets the slot's bit and returns true; any other fieldId returns false and
     * leaves the mask untouched.
     */
    private boolean onChangeBackgroundImageUrl(androidx.lifecycle.LiveData<String> BackgroundImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGradientStartPosition(androidx.lifecycle.LiveData<Float> GradientStartPosition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMediaVisible(androidx.lifecycle.LiveData<Boolean> MediaVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGradientEndColor(androidx.lifecycle.LiveData<String> GradientEndColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIsGif(androidx.lifecycle.LiveData<Boolean> IsGif, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGradientOrientation(androidx.lifecycle.LiveData<GradientDrawable.Orientation> GradientOrientation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLottieVisible(androidx.lifecycle.LiveData<Boolean> LottieVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGradientEndPosition(androidx.lifecycle.LiveData<Float> GradientEndPosition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoopAnimation(androidx.lifecycle.LiveData<Boolean> LoopAnimation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeApplyAnimation(androidx.lifecycle.LiveData<Boolean> ApplyAnimation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeImageVisible(androidx.lifecycle.LiveData<Boolean> ImageVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLottieUrl(androidx.lifecycle.LiveData<String> LottieUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1000 of slot 12 belongs to the gradient mask 0x310aa together with bits 0x2, 0x8, 0x20
     * and 0x80.
     */
    private boolean onChangeGradientStartColor(androidx.lifecycle.LiveData<String> GradientStartColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGifUrl(androidx.lifecycle.LiveData<String> GifUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x4000 is the highest slot bit; ORed with 0x30000 and the lower slot bits it forms 0x37fff,
     * the first mask tested in executeBindings.
     */
    private boolean onChangeBackgroundColor(androidx.lifecycle.LiveData<Integer> BackgroundColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the shared mask under the lock; a change that arrives while views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on a single view model object.
        BaseBannerViewModel viewModel = this.viewModel;
        // Initialised here because the gradient block's else branch does not assign it; every path
        // not through the gradient read leaves it 0f.
        float viewModelGradientStartPosition = 0f;
        java.lang.String viewModelBackgroundImageUrl;
        int iconVisibility;
        int webViewVisibility;
        int animationVisibility;
        java.lang.String viewModelLottieUrl;
        android.graphics.drawable.Drawable iconBackground;
        java.lang.String viewModelGifUrl;
        java.lang.Integer viewModelBackgroundColor;
        android.graphics.drawable.GradientDrawable.Orientation viewModelGradientOrientation;
        float viewModelGradientEndPosition;
        java.lang.String viewModelGradientStartColor;
        java.lang.String viewModelGradientEndColor;
        boolean viewModelApplyAnimation;
        boolean viewModelLoopAnimation;

        // 0x37fff covers all 15 slot bits plus 0x30000; when none is set nothing is read and no
        // view setter at the end runs.
        if ((dirtyFlags & 0x37fffL) != 0) {
                // With no view model the LiveData is null and the value becomes null, but
                // updateLiveDataRegistration is still called, so slot 0 is re-pointed at the
                // current field or at nothing.
                if ((dirtyFlags & 0x30001L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> backgroundImageUrl;
                    if (viewModel != null) {
                        backgroundImageUrl = viewModel.backgroundImageUrl;
                    } else {
                        backgroundImageUrl = null;
                    }
                    updateLiveDataRegistration(0, backgroundImageUrl);
                    if (backgroundImageUrl != null) {
                        viewModelBackgroundImageUrl = backgroundImageUrl.getValue();
                    } else {
                        viewModelBackgroundImageUrl = null;
                    }
                } else {
                    viewModelBackgroundImageUrl = null;
                }
                // The five gradient inputs in slots 1, 3, 5, 7 and 12 share one mask. A change to
                // one of them, for example gradientEndColor setting 0x8, re-reads all five, so the
                // gradient is redrawn from one matching set of values.
                if ((dirtyFlags & 0x310aaL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Float> gradientStartPosition;
                    androidx.lifecycle.LiveData<java.lang.String> gradientEndColor;
                    androidx.lifecycle.LiveData<android.graphics.drawable.GradientDrawable.Orientation> gradientOrientation;
                    androidx.lifecycle.LiveData<java.lang.Float> gradientEndPosition;
                    androidx.lifecycle.LiveData<java.lang.String> gradientStartColor;
                    if (viewModel != null) {
                        gradientStartPosition = viewModel.gradientStartPosition;
                        gradientEndColor = viewModel.gradientEndColor;
                        gradientOrientation = viewModel.gradientOrientation;
                        gradientEndPosition = viewModel.gradientEndPosition;
                        gradientStartColor = viewModel.gradientStartColor;
                    } else {
                        gradientStartPosition = null;
                        gradientEndPosition = null;
                        gradientStartColor = null;
                        gradientEndColor = null;
                        gradientOrientation = null;
                    }
                    updateLiveDataRegistration(1, gradientStartPosition);
                    updateLiveDataRegistration(3, gradientEndColor);
                    updateLiveDataRegistration(5, gradientOrientation);
                    updateLiveDataRegistration(7, gradientEndPosition);
                    updateLiveDataRegistration(12, gradientStartColor);
                    java.lang.Float viewModelGradientStartPositionValue = gradientStartPosition != null ? gradientStartPosition.getValue() : null;
                    viewModelGradientEndColor = gradientEndColor != null ? gradientEndColor.getValue() : null;
                    viewModelGradientOrientation = gradientOrientation != null ? gradientOrientation.getValue() : null;
                    java.lang.Float viewModelGradientEndPositionValue = gradientEndPosition != null ? gradientEndPosition.getValue() : null;
                    if (gradientStartColor != null) {
                        viewModelGradientStartColor = gradientStartColor.getValue();
                    } else {
                        viewModelGradientStartColor = null;
                    }
                    // safeUnbox turns a null Float into 0f, so an unset position reaches
                    // setBackgroundGradient as 0f rather than failing on unboxing.
                    viewModelGradientStartPosition = ViewDataBinding.safeUnbox(viewModelGradientStartPositionValue);
                    viewModelGradientEndPosition = ViewDataBinding.safeUnbox(viewModelGradientEndPositionValue);
                } else {
                    viewModelGradientOrientation = null;
                    viewModelGradientEndPosition = 0f;
                    viewModelGradientStartColor = null;
                    viewModelGradientEndColor = null;
                }
                long mediaVisibleDirtyFlags = dirtyFlags & 0x30004L;
                if (mediaVisibleDirtyFlags != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> mediaVisible;
                    if (viewModel != null) {
                        mediaVisible = viewModel.mediaVisible;
                    } else {
                        mediaVisible = null;
                    }
                    updateLiveDataRegistration(2, mediaVisible);
                    // A null LiveData or a null value unboxes to false, so with no view model the
                    // media view ends up GONE.
                    boolean viewModelMediaVisible = ViewDataBinding.safeUnbox(mediaVisible != null ? mediaVisible.getValue() : null);
                    if(mediaVisibleDirtyFlags != 0) {
                        if(viewModelMediaVisible) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // GONE rather than INVISIBLE, so a hidden view takes no space in the
                    // constraint layout.
                    iconVisibility = ((viewModelMediaVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                } else {
                    // This 0 is never applied: the visibility setter at the end tests the same
                    // 0x30004 mask, so it runs only when the branch above computed a real value.
                    iconVisibility = 0;
                }
                long isGifDirtyFlags = dirtyFlags & 0x30010L;
                if (isGifDirtyFlags != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> isGif;
                    if (viewModel != null) {
                        isGif = viewModel.isGif;
                    } else {
                        isGif = null;
                    }
                    updateLiveDataRegistration(4, isGif);
                    // isGif drives the web view's visibility: true shows webView, while false or
                    // an unset value hides it with GONE.
                    boolean viewModelIsGif = ViewDataBinding.safeUnbox(isGif != null ? isGif.getValue() : null);
                    if(isGifDirtyFlags != 0) {
                        if(viewModelIsGif) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    webViewVisibility = ((viewModelIsGif) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                } else {
                    webViewVisibility = 0;
                }
                long lottieVisibleDirtyFlags = dirtyFlags & 0x30040L;
                if (lottieVisibleDirtyFlags != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> lottieVisible;
                    if (viewModel != null) {
                        lottieVisible = viewModel.lottieVisible;
                    } else {
                        lottieVisible = null;
                    }
                    updateLiveDataRegistration(6, lottieVisible);
                    // lottieVisible drives animationView's visibility, with the same null-to-false
                    // rule as the other flags.
                    boolean viewModelLottieVisible = ViewDataBinding.safeUnbox(lottieVisible != null ? lottieVisible.getValue() : null);
                    if(lottieVisibleDirtyFlags != 0) {
                        if(viewModelLottieVisible) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    animationVisibility = ((viewModelLottieVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                } else {
                    animationVisibility = 0;
                }
                // The loop flag (slot 8) and the animation URL (slot 11) share mask 0x30900, so
                // loadAnimation always gets both current values; toggling loopAnimation alone
                // reloads with the unchanged URL.
                if ((dirtyFlags & 0x30900L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> loopAnimation;
                    androidx.lifecycle.LiveData<java.lang.String> lottieUrl;
                    if (viewModel != null) {
                        loopAnimation = viewModel.loopAnimation;
                        lottieUrl = viewModel.lottieUrl;
                    } else {
                        loopAnimation = null;
                        lottieUrl = null;
                    }
                    updateLiveDataRegistration(8, loopAnimation);
                    updateLiveDataRegistration(11, lottieUrl);
                    java.lang.Boolean viewModelLoopAnimationValue = loopAnimation != null ? loopAnimation.getValue() : null;
                    viewModelLottieUrl = lottieUrl != null ? lottieUrl.getValue() : null;
                    viewModelLoopAnimation = ViewDataBinding.safeUnbox(viewModelLoopAnimationValue);
                } else {
                    viewModelLoopAnimation = false;
                    viewModelLottieUrl = null;
                }
                // applyAnimation has its own mask apart from the load mask, so toggling it calls
                // only playAnimation and does not reload the animation.
                if ((dirtyFlags & 0x30200L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> applyAnimation;
                    if (viewModel != null) {
                        applyAnimation = viewModel.applyAnimation;
                    } else {
                        applyAnimation = null;
                    }
                    updateLiveDataRegistration(9, applyAnimation);
                    viewModelApplyAnimation = ViewDataBinding.safeUnbox(applyAnimation != null ? applyAnimation.getValue() : null);
                } else {
                    viewModelApplyAnimation = false;
                }
                // Slot 10 picks the background drawable of backgroundImage, while slot 2 sets that
                // view's visibility; the two change independently.
                long imageVisibleDirtyFlags = dirtyFlags & 0x30400L;
                if (imageVisibleDirtyFlags != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> imageVisible;
                    if (viewModel != null) {
                        imageVisible = viewModel.imageVisible;
                    } else {
                        imageVisible = null;
                    }
                    updateLiveDataRegistration(10, imageVisible);
                    boolean viewModelImageVisible = ViewDataBinding.safeUnbox(imageVisible != null ? imageVisible.getValue() : null);
                    if(imageVisibleDirtyFlags != 0) {
                        if(viewModelImageVisible) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if (viewModelImageVisible) {
                        // tablets and phones use different alert backgrounds
                        AppCompatImageView targetView;
                        int drawableId;
                        // R.bool.isTablet is read from the view's resources on each pass, so the
                        // choice follows the resource set of the current configuration.
                        if (backgroundImage.getResources().getBoolean(R.bool.isTablet)) {
                            targetView = backgroundImage;
                            drawableId = R.drawable.alert_tablet;
                        } else {
                            targetView = backgroundImage;
                            drawableId = R.drawable.alert_phone;
                        }
                        // Resolves the drawable id through targetView; when imageVisible is false
                        // the background becomes null, which removes any earlier drawable.
                        iconBackground = getDrawableFromResource(targetView, drawableId);
                    } else {
                        iconBackground = null;
                    }
                } else {
                    iconBackground = null;
                }
                // The GIF URL (slot 13) has its own mask, so a URL change reloads the web view
                // without touching its visibility.
                if ((dirtyFlags & 0x32000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> gifUrl;
                    if (viewModel != null) {
                        gifUrl = viewModel.gifUrl;
                    } else {
                        gifUrl = null;
                    }
                    updateLiveDataRegistration(13, gifUrl);
                    if (gifUrl != null) {
                        viewModelGifUrl = gifUrl.getValue();
                    } else {
                        viewModelGifUrl = null;
                    }
                } else {
                    viewModelGifUrl = null;
                }
                // An unset color stays null here and is unboxed only when it is applied to
                // closeButton.
                if ((dirtyFlags & 0x34000L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> backgroundColor;
                    if (viewModel != null) {
                        backgroundColor = viewModel.backgroundColor;
                    } else {
                        backgroundColor = null;
                    }
                    updateLiveDataRegistration(14, backgroundColor);
                    if (backgroundColor != null) {
                        viewModelBackgroundColor = backgroundColor.getValue();
                    } else {
                        viewModelBackgroundColor = null;
                    }
                } else {
                    viewModelBackgroundColor = null;
                }
        } else {
            // Reached only when no bit in 0x37fff is set; no setter below runs then, so these
            // values only satisfy Java's definite assignment.
            viewModelLoopAnimation = false;
            viewModelApplyAnimation = false;
            viewModelGifUrl = null;
            viewModelLottieUrl = null;
            viewModelBackgroundImageUrl = null;
            webViewVisibility = 0;
            animationVisibility = 0;
            iconVisibility = 0;
            iconBackground = null;
            viewModelBackgroundColor = null;
            viewModelGradientStartColor = null;
            viewModelGradientStartPosition = 0f;
            viewModelGradientEndColor = null;
            viewModelGradientEndPosition = 0f;
            viewModelGradientOrientation = null;
        }
        // Views are updated after all values are read, and each setter tests the same mask as the
        // block that computed its value.
        if ((dirtyFlags & 0x30010L) != 0) {
            this.webView.setVisibility(webViewVisibility);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // viewModel is passed along and may be null; with no view model loadHtmlImage also
            // gets a null URL.
            BaseBannerFragment.loadHtmlImage(webView, viewModelGifUrl, viewModel);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            // A null color unboxes to 0, so closeButton gets a ColorDrawable of color 0, which is
            // fully transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(closeButton, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(viewModelBackgroundColor)));
        }
        if ((dirtyFlags & 0x310aaL) != 0) {
            // The gradient is drawn on arrowImage, using the five values read together in this
            // pass.
            BindingUtils.setBackgroundGradient(arrowImage, viewModelGradientStartColor, viewModelGradientStartPosition, viewModelGradientEndColor, viewModelGradientEndPosition, viewModelGradientOrientation);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // On a full rebind backgroundImage gets its visibility first, then its background
            // drawable, then its image URL.
            this.backgroundImage.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(backgroundImage, iconBackground);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // The image URL (slot 0) is loaded regardless of visibility, so a hidden
            // backgroundImage still receives new content.
            BaseBannerFragment.loadImage(backgroundImage, viewModelBackgroundImageUrl, viewModel);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.animationView.setVisibility(animationVisibility);
        }
        if ((dirtyFlags & 0x30900L) != 0) {
            // loadAnimation runs before playAnimation in the same pass, so after a full rebind or
            // a new view model the animation is loaded before the play flag is applied.
            BaseBannerFragment.loadAnimation(animationView, viewModelLottieUrl, viewModelLoopAnimation, viewModel);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            BaseBannerFragment.playAnimation(animationView, viewModelApplyAnimation, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
