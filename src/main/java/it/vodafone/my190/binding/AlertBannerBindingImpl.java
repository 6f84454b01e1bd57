package it.vodafone.my190.binding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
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
 * a new view model was set, and 0x20000 means a full rebind. Every mask tested in f() includes
 * both 0x30000 bits, so either one refreshes every view.
 */
public class AlertBannerBindingImpl extends BannerBinding  {

    private static final ViewDataBinding.b_2 sIncludes = null;
    /**
     * The two guidelines have ids but no expressions. They fill slots 6 and 7 of the 8-slot
     * bindings array, after the six bound views in slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 6);
        sViewsWithIds.put(R.id.right_guideline, 7);
    }

    public AlertBannerBindingImpl(android.databinding.e bindingComponent, View root) {
        // 8 is the size of the bindings array and must cover the highest slot index, 7.
        this(bindingComponent, root, a(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlertBannerBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observed fields and must match cases 0 to 14 in the field-change
        // switch. The array indices fix which view each field receives, for example slot 4 is the
        // WebView and slot 5 is the Lottie view.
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
        // Only the six bound views have their tag cleared; the guidelines keep theirs.
        this.rootLayout.setTag(null);
        this.contentWebView.setTag(null);
        this.backgroundView.setTag(null);
        this.gradientView.setTag(null);
        this.iconView.setTag(null);
        this.animationView.setTag(null);
        a(root);
        g();
    }

    @Override
    public void g() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        j();
    }

    @Override
    public boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setListener((AppViewModel) variable);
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
    public void setListener(AppViewModel Listener) {
        this.listener = Listener;
    }
    @Override
    public void setViewModel(BaseBannerViewModel ViewModel) {
        // The field is assigned before the bit is set, so a rebind triggered by this bit reads the
        // new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        a(23);
        super.j();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.arch.lifecycle.n<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRatio((android.arch.lifecycle.n<Float>) object, fieldId);
            case 2 :
                return onChangeViewModelFlag((android.arch.lifecycle.l<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((android.arch.lifecycle.n<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAnimating((android.arch.lifecycle.n<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelOrientation((android.arch.lifecycle.n<GradientDrawable.Orientation>) object, fieldId);
            case 6 :
                return onChangeViewModelEnabled((android.arch.lifecycle.n<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelOpacity((android.arch.lifecycle.n<Float>) object, fieldId);
            case 8 :
                return onChangeViewModelVisible((android.arch.lifecycle.n<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelExpanded((android.arch.lifecycle.n<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelDismissible((android.arch.lifecycle.n<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelMessage((android.arch.lifecycle.n<String>) object, fieldId);
            case 12 :
                return onChangeViewModelAction((android.arch.lifecycle.n<String>) object, fieldId);
            case 13 :
                return onChangeViewModelIcon((android.arch.lifecycle.n<String>) object, fieldId);
            case 14 :
                return onChangeViewModelColor((android.arch.lifecycle.n<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty, and any other field id is ignored with false. Every
     * handler below follows the same rule, setting bit 1 << slot, so 0x4 is slot 2 and 0x4000 is
     * slot 14.
     */
    private boolean onChangeViewModelTitle(android.arch.lifecycle.n<String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelRatio(android.arch.lifecycle.n<Float> ViewModelRatio, int fieldId) {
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
    private boolean onChangeViewModelFlag(android.arch.lifecycle.l<Boolean> ViewModelFlag, int fieldId) {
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
    private boolean onChangeViewModelSubtitle(android.arch.lifecycle.n<String> ViewModelSubtitle, int fieldId) {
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
    private boolean onChangeViewModelAnimating(android.arch.lifecycle.n<Boolean> ViewModelAnimating, int fieldId) {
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
    private boolean onChangeViewModelOrientation(android.arch.lifecycle.n<GradientDrawable.Orientation> ViewModelOrientation, int fieldId) {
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
    private boolean onChangeViewModelEnabled(android.arch.lifecycle.n<Boolean> ViewModelEnabled, int fieldId) {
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
    private boolean onChangeViewModelOpacity(android.arch.lifecycle.n<Float> ViewModelOpacity, int fieldId) {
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
    private boolean onChangeViewModelVisible(android.arch.lifecycle.n<Boolean> ViewModelVisible, int fieldId) {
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
    private boolean onChangeViewModelExpanded(android.arch.lifecycle.n<Boolean> ViewModelExpanded, int fieldId) {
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
    private boolean onChangeViewModelDismissible(android.arch.lifecycle.n<Boolean> ViewModelDismissible, int fieldId) {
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
    private boolean onChangeViewModelMessage(android.arch.lifecycle.n<String> ViewModelMessage, int fieldId) {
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
    private boolean onChangeViewModelAction(android.arch.lifecycle.n<String> ViewModelAction, int fieldId) {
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
    private boolean onChangeViewModelIcon(android.arch.lifecycle.n<String> ViewModelIcon, int fieldId) {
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
    private boolean onChangeViewModelColor(android.arch.lifecycle.n<Integer> ViewModelColor, int fieldId) {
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
    protected void f() {
        // Snapshots and clears the flags in one locked step. A change that arrives during this
        // pass then sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against a single view model even if setViewModel runs
        // concurrently.
        BaseBannerViewModel viewModel = this.viewModel;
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

        // 0x37fff is the 15 field bits (0x7fff) plus the two rebind bits. If none of these is set,
        // every value falls back to the defaults in the else branch.
        if ((dirtyFlags & 0x37fffL) != 0) {
                if ((dirtyFlags & 0x30001L) != 0) {
                    android.arch.lifecycle.n<java.lang.String> backgroundImageUrl;
                    if (viewModel != null) {
                        backgroundImageUrl = viewModel.backgroundImageUrl;
                    } else {
                        backgroundImageUrl = null;
                    }
                    a(0, backgroundImageUrl);
                    if (backgroundImageUrl != null) {
                        viewModelBackgroundImageUrl = backgroundImageUrl.a();
                    } else {
                        viewModelBackgroundImageUrl = null;
                    }
                } else {
                    viewModelBackgroundImageUrl = null;
                }
                // 0x310aa combines 0x2, 0x8, 0x20, 0x80 and 0x1000, which are slots 1, 3, 5, 7 and
                // 12, plus the rebind bits. A change to any one of the five gradient fields
                // therefore rebuilds the whole gradient.
                if ((dirtyFlags & 0x310aaL) != 0) {
                    android.arch.lifecycle.n<java.lang.Float> gradientStartPosition;
                    android.arch.lifecycle.n<java.lang.String> gradientEndColor;
                    android.arch.lifecycle.n<android.graphics.drawable.GradientDrawable.Orientation> gradientOrientation;
                    android.arch.lifecycle.n<java.lang.Float> gradientEndPosition;
                    android.arch.lifecycle.n<java.lang.String> gradientStartColor;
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
                    // Registering all five together keeps the slot numbers in line with the bits
                    // tested in the mask above.
                    a(1, gradientStartPosition);
                    a(3, gradientEndColor);
                    a(5, gradientOrientation);
                    a(7, gradientEndPosition);
                    a(12, gradientStartColor);
                    java.lang.Float viewModelGradientStartPositionValue = gradientStartPosition != null ? gradientStartPosition.a() : null;
                    viewModelGradientEndColor = gradientEndColor != null ? gradientEndColor.a() : null;
                    viewModelGradientOrientation = gradientOrientation != null ? gradientOrientation.a() : null;
                    java.lang.Float viewModelGradientEndPositionValue = gradientEndPosition != null ? gradientEndPosition.a() : null;
                    if (gradientStartColor != null) {
                        viewModelGradientStartColor = gradientStartColor.a();
                    } else {
                        viewModelGradientStartColor = null;
                    }
                    viewModelGradientStartPosition = ViewDataBinding.a(viewModelGradientStartPositionValue);
                    viewModelGradientEndPosition = ViewDataBinding.a(viewModelGradientEndPositionValue);
                } else {
                    viewModelGradientOrientation = null;
                    // The start position is not reset here because it keeps its 0f initializer.
                    viewModelGradientEndPosition = 0f;
                    viewModelGradientStartColor = null;
                    viewModelGradientEndColor = null;
                }
                // Slot 2 (0x4) controls icon visibility.
                long mediaVisibleDirtyFlags = dirtyFlags & 0x30004L;
                if (mediaVisibleDirtyFlags != 0) {
                    android.arch.lifecycle.l<java.lang.Boolean> mediaVisible;
                    if (viewModel != null) {
                        mediaVisible = viewModel.mediaVisible;
                    } else {
                        mediaVisible = null;
                    }
                    a(2, mediaVisible);
                    boolean viewModelMediaVisible = ViewDataBinding.a(mediaVisible != null ? mediaVisible.a() : null);
                    if(mediaVisibleDirtyFlags != 0) {
                        if(viewModelMediaVisible) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
                    iconVisibility = ((viewModelMediaVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                } else {
                    iconVisibility = 0;
                }
                // Slot 4 (0x10) decides whether the WebView is shown.
                long isGifDirtyFlags = dirtyFlags & 0x30010L;
                if (isGifDirtyFlags != 0) {
                    android.arch.lifecycle.n<java.lang.Boolean> isGif;
                    if (viewModel != null) {
                        isGif = viewModel.isGif;
                    } else {
                        isGif = null;
                    }
                    a(4, isGif);
                    boolean viewModelIsGif = ViewDataBinding.a(isGif != null ? isGif.a() : null);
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
                // Slot 6 (0x40) decides whether the Lottie view is shown.
                long lottieVisibleDirtyFlags = dirtyFlags & 0x30040L;
                if (lottieVisibleDirtyFlags != 0) {
                    android.arch.lifecycle.n<java.lang.Boolean> lottieVisible;
                    if (viewModel != null) {
                        lottieVisible = viewModel.lottieVisible;
                    } else {
                        lottieVisible = null;
                    }
                    a(6, lottieVisible);
                    boolean viewModelLottieVisible = ViewDataBinding.a(lottieVisible != null ? lottieVisible.a() : null);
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
                // 0x30900 covers slot 8 (0x100) and slot 11 (0x800). The loop flag and the URL are
                // both arguments of the same loadAnimation call, so a change to either one reloads
                // the animation.
                if ((dirtyFlags & 0x30900L) != 0) {
                    android.arch.lifecycle.n<java.lang.Boolean> loopAnimation;
                    android.arch.lifecycle.n<java.lang.String> lottieUrl;
                    if (viewModel != null) {
                        loopAnimation = viewModel.loopAnimation;
                        lottieUrl = viewModel.lottieUrl;
                    } else {
                        loopAnimation = null;
                        lottieUrl = null;
                    }
                    a(8, loopAnimation);
                    a(11, lottieUrl);
                    java.lang.Boolean viewModelLoopAnimationValue = loopAnimation != null ? loopAnimation.a() : null;
                    viewModelLottieUrl = lottieUrl != null ? lottieUrl.a() : null;
                    viewModelLoopAnimation = ViewDataBinding.a(viewModelLoopAnimationValue);
                } else {
                    viewModelLoopAnimation = false;
                    viewModelLottieUrl = null;
                }
                // Slot 9 (0x200) alone drives playAnimation.
                if ((dirtyFlags & 0x30200L) != 0) {
                    android.arch.lifecycle.n<java.lang.Boolean> applyAnimation;
                    if (viewModel != null) {
                        applyAnimation = viewModel.applyAnimation;
                    } else {
                        applyAnimation = null;
                    }
                    a(9, applyAnimation);
                    viewModelApplyAnimation = ViewDataBinding.a(applyAnimation != null ? applyAnimation.a() : null);
                } else {
                    viewModelApplyAnimation = false;
                }
                // Slot 10 (0x400) decides whether the icon gets a drawable background.
                long imageVisibleDirtyFlags = dirtyFlags & 0x30400L;
                if (imageVisibleDirtyFlags != 0) {
                    android.arch.lifecycle.n<java.lang.Boolean> imageVisible;
                    if (viewModel != null) {
                        imageVisible = viewModel.imageVisible;
                    } else {
                        imageVisible = null;
                    }
                    a(10, imageVisible);
                    boolean viewModelImageVisible = ViewDataBinding.a(imageVisible != null ? imageVisible.a() : null);
                    if(imageVisibleDirtyFlags != 0) {
                        if(viewModelImageVisible) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // The background drawable is resolved only when the flag is true; otherwise
                    // the icon background is set to null.
                    if (viewModelImageVisible) {
                        // tablets and phones use different alert backgrounds
                        AppCompatImageView targetView;
                        int drawableId;
                        if (iconView.getResources().getBoolean(R.bool.isTablet)) {
                            targetView = iconView;
                            drawableId = R.drawable.alert_tablet;
                        } else {
                            targetView = iconView;
                            drawableId = R.drawable.alert_phone;
                        }
                        iconBackground = b(targetView, drawableId);
                    } else {
                        iconBackground = null;
                    }
                } else {
                    iconBackground = null;
                }
                // Slot 13 (0x2000) alone triggers loading the WebView content.
                if ((dirtyFlags & 0x32000L) != 0) {
                    android.arch.lifecycle.n<java.lang.String> gifUrl;
                    if (viewModel != null) {
                        gifUrl = viewModel.gifUrl;
                    } else {
                        gifUrl = null;
                    }
                    a(13, gifUrl);
                    if (gifUrl != null) {
                        viewModelGifUrl = gifUrl.a();
                    } else {
                        viewModelGifUrl = null;
                    }
                } else {
                    viewModelGifUrl = null;
                }
                // Slot 14 (0x4000) alone sets the background colour.
                if ((dirtyFlags & 0x34000L) != 0) {
                    android.arch.lifecycle.n<java.lang.Integer> backgroundColor;
                    if (viewModel != null) {
                        backgroundColor = viewModel.backgroundColor;
                    } else {
                        backgroundColor = null;
                    }
                    a(14, backgroundColor);
                    if (backgroundColor != null) {
                        viewModelBackgroundColor = backgroundColor.a();
                    } else {
                        viewModelBackgroundColor = null;
                    }
                } else {
                    viewModelBackgroundColor = null;
                }
        } else {
            // Defaults used when no relevant bit is set. The apply steps below all test narrower
            // masks, so none of these values reaches a view.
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
        // Each apply step tests the same mask that computed its value, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x30010L) != 0) {
            this.contentWebView.setVisibility(webViewVisibility);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            BaseBannerFragment.loadHtmlImage(contentWebView, viewModelGifUrl, viewModel);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            android.databinding.a.f.a(backgroundView, android.databinding.a.b_2.a(viewModelBackgroundColor.intValue()));
        }
        if ((dirtyFlags & 0x310aaL) != 0) {
            BindingUtils.setBackgroundGradient(gradientView, viewModelGradientStartColor, viewModelGradientStartPosition, viewModelGradientEndColor, viewModelGradientEndPosition, viewModelGradientOrientation);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            android.databinding.a.f.a(iconView, iconBackground);
        }
        // Slot 0 (0x1) is passed to the icon view as an image URL.
        if ((dirtyFlags & 0x30001L) != 0) {
            BaseBannerFragment.loadImage(iconView, viewModelBackgroundImageUrl, viewModel);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.animationView.setVisibility(animationVisibility);
        }
        if ((dirtyFlags & 0x30900L) != 0) {
            BaseBannerFragment.loadAnimation(animationView, viewModelLottieUrl, viewModelLoopAnimation, viewModel);
        }
        // This stays after loadAnimation. On a full rebind both run, and the play state is then
        // applied to the animation that was just loaded.
        if ((dirtyFlags & 0x30200L) != 0) {
            BaseBannerFragment.playAnimation(animationView, viewModelApplyAnimation, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
