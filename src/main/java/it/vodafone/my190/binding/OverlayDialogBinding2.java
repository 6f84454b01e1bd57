/*
 * Turns the seven LiveData of an OverlayViewModel into the overlay's title text, the visibility of
 * the content frame, close icon, image and icon, a theme-driven set of colors and header
 * visibility, and the image drawable. Setters and onFieldChange mark source bits in dirtyFlags and
 * request a rebind; executeBindings() then snapshots and clears the flags, re-registers and reads
 * only the marked LiveData, derives colors and visibilities, and writes each view only when its
 * mask matches. Icon and close clicks come back through onItemClick and go to whichever
 * OverlayPresenter is set at that moment.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.dialog.OverlayPresenter;
import it.vodafone.my190.presentation.dialog.OverlayViewModel;

/**
 * Binds the overlay dialog views to OverlayViewModel and sends icon and close clicks to
 * OverlayPresenter. Each pending change is one bit in dirtyFlags, and executeBindings() only touches the views
 * whose mask has a set bit.
 */
public class OverlayDialogBinding2 extends OverlayDialogBinding implements ItemClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // R.id.image, R.id.body and R.id.lottie_progress are looked up by id into slots 8, 9 and
        // 10 of the bindings array cast in the constructor.
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.body, 9);
        sViewsWithIds.put(R.id.lottie_progress, 10);
    }

    // bit set of pending binding updates
    private long dirtyFlags = -1L;

    // views

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Built with source id 2, so its clicks reach onItemClick as case 2 and call onCloseClick; it
     * is attached to closeIcon.
     */
    private final android.view.View.OnClickListener secondaryClickListener;

    /**
     * Built with source id 1, so its clicks reach onItemClick as case 1 and call onBackClick; it
     * is attached to icon.
     */
    private final android.view.View.OnClickListener primaryClickListener;

    public OverlayDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 11 slots: the root layout in slot 0, the views found by id in 8 to 10,
        // and the remaining views in 1 to 7.
        this( bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OverlayDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed fields, matching the local field ids 0 to 6 handled in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 7
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // Each bound view's tag is cleared after mapping, and setRootTag then attaches this
        // binding to the root view.
        this.icon.setTag(null);
        this.image.setTag(null);
        this.closeIcon.setTag(null);
        this.bottomFrame.setTag(null);
        this.container.setTag(null);
        this.contentFrame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        secondaryClickListener = new ItemClickListener(this, 2);
        primaryClickListener = new ItemClickListener(this, 1);
        // Runs after both listeners exist, because the 0x200 it sets is what makes executeBindings() attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is the full-rebind bit. Every mask tested in executeBindings() contains it, so the next pass
            // recomputes all values and attaches the listeners. It replaces the -1 start value
            // rather than adding to it.
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x80 alone from setDialogHandler, whose
            // pass writes no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 selects the handler and 23 the view model, the same ids each setter passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (1 == variableId) {
            setDialogHandler((OverlayPresenter) variable);
        } else if (23 == variableId) {
            setViewModel((OverlayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setDialogHandler(OverlayPresenter DialogHandler) {
        // 0x80 is outside every mask executeBindings() tests, so a new handler rebinds no view. onItemClick
        // reads dialogHandler at click time.
        this.mDialogHandler = DialogHandler;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setViewModel(OverlayViewModel viewModel) {
        // Only the reference changes here; the previous model's LiveData stay registered until the
        // next pass, when updateLiveDataRegistration moves each of slots 0 to 6 to the new model's
        // LiveData, or clears it for a null model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x100 is part of every field mask in executeBindings() (0x301 to 0x340), so a new view model
            // re-reads all seven observed fields.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings(), so
        // each cast matches the LiveData registered there; ids beyond 6 return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.lifecycle.LiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeContentVisible((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeCloseVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeImageVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeIconVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeState((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 6:
                return onChangeIcon((LiveData<Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method has this shape with its own bit: title 0x1, content visibility 0x2,
     * close 0x4, image visibility 0x8, icon visibility 0x10, theme 0x20, image drawable 0x40. Only
     * a whole-value change, BR._all, sets the bit, and returning true makes the framework schedule
     * a rebind.
     */
    private boolean onChangeTitle(androidx.lifecycle.LiveData<CharSequence> Title, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentVisible(LiveData<Boolean> ContentVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCloseVisible(androidx.lifecycle.LiveData<Boolean> CloseVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageVisible(androidx.lifecycle.LiveData<Boolean> ImageVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconVisible(androidx.lifecycle.LiveData<Boolean> IconVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(androidx.lifecycle.LiveData<Integer> State, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(LiveData<Drawable> Icon, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a bit set by another thread after this
            // point is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OverlayPresenter DialogHandler = this.mDialogHandler;
        OverlayViewModel ViewModel = this.mViewModel;
        // theme 2 picks the dark colors, any other value the translucent ones
        boolean darkTheme = true;
        CharSequence titleValue;
        int headerVisibility;
        int contentVisibility;
        int closeVisibility;
        int imageVisibility;
        int iconVisibility;
        int themeValue;
        boolean whiteTheme;
        Drawable imageDrawable;
        boolean imageMissing;
        // 0x37f is every source bit except the handler's 0x80: the seven field bits, the
        // view-model bit 0x100 and the full-rebind bit 0x200.
        if ((dirtyFlags & 0x37fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // A null view model gives a null LiveData, which clears registration slot 0 and
                // yields a null title; the other six fields follow the same rule.
                androidx.lifecycle.LiveData<CharSequence> Title = (ViewModel != null) ? ViewModel.title : null;
                updateLiveDataRegistration(0, Title);
                titleValue = (Title != null) ? Title.getValue() : null;
            }
            else {
                titleValue = null;
            }
            // Starts as GONE and becomes 0 (VISIBLE) only on a theme pass whose theme is not 8.
            headerVisibility = View.GONE;
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<Boolean> ContentVisible = (ViewModel != null) ? ViewModel.contentVisible : null;
                updateLiveDataRegistration(1, ContentVisible);
                // safeUnbox maps a null Boolean to false, so a null model or an unset value hides
                // the content frame.
                boolean contentVisibleValue = ViewDataBinding.safeUnbox((ContentVisible != null) ? ContentVisible.getValue() : null);
                if ((dirtyFlags & 0x302L) != 0) {
                    if (contentVisibleValue) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // True shows the content frame and false removes it.
                // The other flag visibilities below use the same pair.
                contentVisibility = contentVisibleValue ? View.VISIBLE : View.GONE;
            }
            else {
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.lifecycle.LiveData<Boolean> CloseVisible = (ViewModel != null) ? ViewModel.closeVisible : null;
                updateLiveDataRegistration(2, CloseVisible);
                boolean closeVisibleValue = ViewDataBinding.safeUnbox((CloseVisible != null) ? CloseVisible.getValue() : null);
                if ((dirtyFlags & 0x304L) != 0) {
                    if (closeVisibleValue) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                closeVisibility = closeVisibleValue ? View.VISIBLE : View.GONE;
            }
            else {
                closeVisibility = 0;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.lifecycle.LiveData<Boolean> ImageVisible = (ViewModel != null) ? ViewModel.imageVisible : null;
                updateLiveDataRegistration(3, ImageVisible);
                boolean imageVisibleValue = ViewDataBinding.safeUnbox((ImageVisible != null) ? ImageVisible.getValue() : null);
                if ((dirtyFlags & 0x308L) != 0) {
                    if (imageVisibleValue) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                imageVisibility = imageVisibleValue ? View.VISIBLE : View.GONE;
            }
            else {
                imageVisibility = 0;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.lifecycle.LiveData<Boolean> IconVisible = (ViewModel != null) ? ViewModel.iconVisible : null;
                updateLiveDataRegistration(4, IconVisible);
                boolean iconVisibleValue = ViewDataBinding.safeUnbox((IconVisible != null) ? IconVisible.getValue() : null);
                if ((dirtyFlags & 0x310L) != 0) {
                    if (iconVisibleValue) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                iconVisibility = iconVisibleValue ? View.VISIBLE : View.GONE;
            }
            else {
                iconVisibility = 0;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // themeValue decides every color and the header. Examples: 1 gives white colors
                // with the header shown, 2 dark colors with the header shown, 8 translucent colors
                // with the header hidden, and 0, which a null value unboxes to, translucent colors
                // with the header shown.
                androidx.lifecycle.LiveData<Integer> State = (ViewModel != null) ? ViewModel.theme : null;
                updateLiveDataRegistration(5, State);
                themeValue = ViewDataBinding.safeUnbox((State != null) ? State.getValue() : null);
                whiteTheme = themeValue == 1;
                // theme 8 hides the header
                boolean headerHidden = themeValue == 8;
                // A non-white theme sets the five bits whose OR is 0x5540000000, one per color:
                // title, close, bottom background, header background and icon. A white theme sets
                // five others instead, so the dark-or-translucent block is skipped and only the
                // white colors below are assigned.
                if ((dirtyFlags & 0x320L) != 0) {
                    if (whiteTheme) {
                        dirtyFlags |= 0x80000000L | 0x200000000L | 0x800000000L | 0x2000000000L | 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L | 0x100000000L | 0x400000000L | 0x1000000000L | 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    if (headerHidden) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if (!headerHidden) {
                    headerVisibility = 0;
                }
            }
            else {
                headerVisibility = 0;
                themeValue = 0;
                whiteTheme = false;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Drawable> Icon = (ViewModel != null) ? ViewModel.getImage() : null;
                updateLiveDataRegistration(6, Icon);
                // A null model, a null LiveData or a null value all give a null drawable, which
                // marks the image as missing.
                imageDrawable = (Icon != null) ? Icon.getValue() : null;
                imageMissing = imageDrawable == null;
                if ((dirtyFlags & 0x340L) != 0) {
                    if (imageMissing) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            else {
                imageDrawable = null;
                imageMissing = false;
            }
        }
        else {
            // These defaults never reach a view: each write below is guarded by the same mask that
            // computed its value.
            imageDrawable = null;
            titleValue = null;
            headerVisibility = 0;
            imageVisibility = 0;
            iconVisibility = 0;
            closeVisibility = 0;
            themeValue = 0;
            whiteTheme = false;
            imageMissing = false;
            contentVisibility = 0;
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // without an image the welcome background is shown
            if (imageMissing) {
                imageDrawable = getDrawableFromResource(this.image, R.drawable.welcome_bg);
            }
        }
        else {
            imageDrawable = null;
        }
        int iconColor;
        int closeColor;
        int headerBackgroundColor;
        int backgroundColor;
        int titleColor;
        // Runs only on a theme pass with a theme other than 1, since only the non-white branch of
        // the 0x320 block sets these bits, so themeValue was freshly read.
        if ((dirtyFlags & 0x5540000000L) != 0) {
            if (themeValue != 2) {
                darkTheme = false;
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (darkTheme) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                if (darkTheme) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (darkTheme) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                if (darkTheme) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (darkTheme) {
                    dirtyFlags |= 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            // Example: theme 2 picks overlay_header_text_dark for the title, icon and close tints,
            // overlay_header_background_dark for the header container and overlay_background_dark
            // for the bottom frame; theme 0 or 8 picks the _traslucent resource of each.
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (darkTheme) {
                    titleColor = getColorFromResource(this.titleText, R.color.overlay_header_text_dark);
                }
                else {
                    titleColor = getColorFromResource(this.titleText, R.color.overlay_header_text_traslucent);
                }
            }
            else {
                titleColor = 0;
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                if (darkTheme) {
                    iconColor = getColorFromResource(this.icon, R.color.overlay_header_text_dark);
                }
                else {
                    iconColor = getColorFromResource(this.icon, R.color.overlay_header_text_traslucent);
                }
            }
            else {
                iconColor = 0;
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (darkTheme) {
                    closeColor = getColorFromResource(this.closeIcon, R.color.overlay_header_text_dark);
                }
                else {
                    closeColor = getColorFromResource(this.closeIcon, R.color.overlay_header_text_traslucent);
                }
            }
            else {
                closeColor = 0;
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                if (darkTheme) {
                    headerBackgroundColor = getColorFromResource(this.container, R.color.overlay_header_background_dark);
                }
                else {
                    headerBackgroundColor = getColorFromResource(this.container, R.color.overlay_header_background_traslucent);
                }
            }
            else {
                headerBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (darkTheme) {
                    backgroundColor = getColorFromResource(this.bottomFrame, R.color.overlay_background_dark);
                }
                else {
                    backgroundColor = getColorFromResource(this.bottomFrame, R.color.overlay_background_traslucent);
                }
            }
            else {
                backgroundColor = 0;
            }
        }
        else {
            headerBackgroundColor = 0;
            iconColor = 0;
            closeColor = 0;
            backgroundColor = 0;
            titleColor = 0;
        }
        // On a white theme the block above was skipped, leaving each color at 0, and every one is
        // replaced with its white resource here; on any other theme these checks leave the dark or
        // translucent colors as they are.
        if ((dirtyFlags & 0x320L) != 0) {
            if (whiteTheme) {
                titleColor = getColorFromResource(this.titleText, R.color.overlay_header_text_white);
            }
            if (whiteTheme) {
                closeColor = getColorFromResource(this.closeIcon, R.color.overlay_header_text_white);
            }
            if (whiteTheme) {
                backgroundColor = getColorFromResource(this.bottomFrame, R.color.overlay_background_white);
            }
            if (whiteTheme) {
                headerBackgroundColor = getColorFromResource(this.container, R.color.overlay_header_background_white);
            }
            if (whiteTheme) {
                iconColor = getColorFromResource(this.icon, R.color.overlay_header_text_white);
            }
        }
        else {
            // Never applied: every write that uses these colors is also guarded by 0x320.
            headerBackgroundColor = 0;
            iconColor = 0;
            closeColor = 0;
            titleColor = 0;
            backgroundColor = 0;
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.icon.setVisibility(iconVisibility);
        }
        // Listeners are attached only on a pass that carries the full-rebind bit 0x200, that is
        // after invalidateAll(). Field changes never re-attach them.
        if ((dirtyFlags & 0x200L) != 0) {
            this.icon.setOnClickListener(primaryClickListener);
            this.closeIcon.setOnClickListener(secondaryClickListener);
        }
        // A theme change rewrites all of these together: both icon tints, the bottom frame and
        // header backgrounds as color drawables, the header visibility and the title color.
        if ((dirtyFlags & 0x320L) != 0) {
            BindingUtils.setTint(this.icon, iconColor);
            BindingUtils.setTint(this.closeIcon, closeColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomFrame, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(headerBackgroundColor));
            this.container.setVisibility(headerVisibility);
            this.titleText.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // imageDrawable is either the LiveData value or the welcome_bg fallback here, since
            // both were assigned under this same mask.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, imageDrawable);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.image.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.closeIcon.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.contentFrame.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
    }

    @Override
    public final void onItemClick(int sourceViewId, View callbackArg_0) {
        boolean exists = false;
        switch(sourceViewId) {
            case 1: {
                OverlayPresenter DialogHandler = this.mDialogHandler;
                exists = (DialogHandler != null);
                if (exists) {
                    DialogHandler.onBackClick();
                }
                break;
            }
            case 2: {
                OverlayPresenter DialogHandler = this.mDialogHandler;
                exists = (DialogHandler != null);
                if (exists) {
                    DialogHandler.onCloseClick();
                }
                break;
            }
        }
    }
}
