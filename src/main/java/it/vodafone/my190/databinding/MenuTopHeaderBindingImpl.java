/*
 * Binds a menu header layout to a MenuViewModel's seven LiveData fields, plus a menu entry, a
 * secondary menu entry, a placeholder replacer and an anchor click handler. Every setter and every
 * LiveData change callback ORs its own bit into mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the lock. It re-reads and re-registers only the LiveData
 * whose bits are set, or all of them when the view model bit 0x800 or the full-refresh bit 0x1000
 * is set, and writes the results to the views. Clicks on the tappable layout and the header layout
 * come back through _internalCallbackOnClick and go to the anchor click handler.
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

import it.vodafone.my190.PlaceHolderReplacer;
import it.vodafone.my190.R;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.model.net.menu.model.MenuEntry;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;
import it.vodafone.my190.presentation.menu.MenuViewModel;
import it.vodafone.my190.utils.BindingUtilsKt;

/**
 * Implements OnClickListener.Listener so that the two OnClickListener objects built in the
 * constructor can report clicks back as source ids 1 and 2.
 */
public class MenuTopHeaderBindingImpl extends MenuTopHeaderBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts and no views mapped by id alone, so mapBindings finds all
     * eight views from the layout itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout mboundView0;
    /**
     * mCallback1 is attached to tappableLayout and reports source id 1. It is created once here
     * and attached only when executeBindings sees the full-refresh bit.
     */
    private final View.OnClickListener mCallback1;
    /**
     * mCallback2 is attached to headerLayout and reports source id 2, which routes the click to
     * the secondary entry.
     */
    private final View.OnClickListener mCallback2;

    public MenuTopHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 sizes the bindings array, so indices 0 through 7 are filled, with index 0 being
        // the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MenuTopHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count: one observer slot per view model LiveData, matching
        // localFieldId 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            );
        // Clearing each view's tag after mapping means the tags used to locate the views are not
        // left on them.
        this.headerLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        // The root layout is not handed to the base constructor, so it is kept in its own field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tappableLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs last, after the listeners exist, so the first executeBindings sees bit 0x1000 and
        // attaches them along with everything else.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask tested in executeBindings, so this single bit
                // forces every branch. Plain assignment also drops any bits set earlier.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings to ask, so pending work means only a nonzero dirty mask.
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
        if (26 == variableId) {
            setMenuEntry((MenuEntry) variable);
        }
        else if (52 == variableId) {
            setPlaceHolderReplacer((PlaceHolderReplacer) variable);
        }
        else if (6 == variableId) {
            setAnchorClickHandler((AnchorClickHandler) variable);
        }
        else if (53 == variableId) {
            setSecondaryMenuEntry((MenuEntry) variable);
        }
        else if (60 == variableId) {
            setViewModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuEntry(MenuEntry menuEntry) {
        // The entry is read only when the tappable layout is clicked. No mask in executeBindings
        // includes 0x80, so setting it alone leaves the views unchanged.
        this.mMenuEntry = menuEntry;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setPlaceHolderReplacer(PlaceHolderReplacer placeHolderReplacer) {
        // Bit 0x100 is part of the title mask 0x1940, so a new replacer recomputes only the title
        // text.
        this.mPlaceHolderReplacer = placeHolderReplacer;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setAnchorClickHandler(AnchorClickHandler anchorClickHandler) {
        // Bit 0x200 appears in no view mask. The handler is read at click time instead.
        this.mAnchorClickHandler = anchorClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSecondaryMenuEntry(MenuEntry secondaryMenuEntry) {
        // Bit 0x400 likewise touches no view. The secondary entry is used only by header layout
        // clicks.
        this.mSecondaryMenuEntry = secondaryMenuEntry;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MenuViewModel viewModel) {
        // Bit 0x800 is in every per-field mask, so a new view model re-reads and re-registers all
        // seven LiveData.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. An
        // unknown slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightIconPath((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelActionText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelGrayRightCta((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelLeftIconPath((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelGrayLeftCta((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRightIconPath(LiveData viewModelRightIconPath, int fieldId) {
        // Only a change reported as BR._all marks the field dirty. Any other field id returns
        // false and schedules nothing.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionText(LiveData viewModelActionText, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGrayRightCta(LiveData viewModelGrayRightCta, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData viewModelSubtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftIconPath(LiveData viewModelLeftIconPath, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGrayLeftCta(LiveData viewModelGrayLeftCta, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData viewModelTitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them inside one lock means a change arriving during this
        // pass sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaceHolderReplacer placeHolderReplacer = this.mPlaceHolderReplacer;
        MenuViewModel viewModel = this.mViewModel;
        float viewModelGrayLeftCtaAlpha = 0.0f;
        String placeHolderReplacerReplacePlaceholdersViewModelTitle = null;
        String viewModelRightIconPathGetValue;
        String viewModelActionTextGetValue;
        float viewModelGrayRightCtaAlpha;
        String viewModelSubtitleGetValue;
        String viewModelLeftIconPathGetValue;

        // 0x197f is the union of all per-field masks. Example: if only setMenuEntry ran (0x80),
        // this test fails, the else branch fills in defaults, and every view write below is
        // skipped because each is guarded by the same mask.
        if ((dirtyFlags & 0x197fL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                // read viewModel.rightIconPath
                LiveData viewModelRightIconPath = viewModel != null ? viewModel.rightIconPath : null;
                // Registers this LiveData as slot 0, replacing whatever was observed there before.
                // With a null view model, null is registered and the slot stops observing.
                updateLiveDataRegistration(0, viewModelRightIconPath);
                // With no view model, or an unset LiveData value, null reaches loadIcon below.
                viewModelRightIconPathGetValue = viewModelRightIconPath != null ? (String) viewModelRightIconPath.getValue() : null;
            } else {
                viewModelRightIconPathGetValue = null;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                // read viewModel.actionText
                LiveData viewModelActionText = viewModel != null ? viewModel.actionText : null;
                updateLiveDataRegistration(1, viewModelActionText);
                viewModelActionTextGetValue = viewModelActionText != null ? (String) viewModelActionText.getValue() : null;
            } else {
                viewModelActionTextGetValue = null;
            }
            long grayRightCtaDirtyFlags = dirtyFlags & 0x1804L;
            if (grayRightCtaDirtyFlags != 0) {
                // read viewModel.grayRightCta
                LiveData viewModelGrayRightCta = viewModel != null ? viewModel.grayRightCta : null;
                updateLiveDataRegistration(2, viewModelGrayRightCta);
                // safeUnbox turns a null Boolean into false. So a missing view model or an unset
                // value gives full opacity 1 rather than 0.4.
                boolean viewModelGrayRightCtaGetValue = safeUnbox(viewModelGrayRightCta != null ? (Boolean) viewModelGrayRightCta.getValue() : null);
                if (grayRightCtaDirtyFlags != 0) {
                    dirtyFlags |= viewModelGrayRightCtaGetValue ? 0x4000L : 0x2000L;
                }
                // grayed out items are shown half transparent
                viewModelGrayRightCtaAlpha = viewModelGrayRightCtaGetValue ? 0.4f : 1f;
            } else {
                // This 0.0 is never applied, because the alpha write below uses the same 0x1804
                // mask that failed here.
                viewModelGrayRightCtaAlpha = 0.0f;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                // read viewModel.subtitle
                LiveData viewModelSubtitle = viewModel != null ? viewModel.subtitle : null;
                updateLiveDataRegistration(3, viewModelSubtitle);
                viewModelSubtitleGetValue = viewModelSubtitle != null ? (String) viewModelSubtitle.getValue() : null;
            } else {
                viewModelSubtitleGetValue = null;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                // read viewModel.leftIconPath
                LiveData viewModelLeftIconPath = viewModel != null ? viewModel.leftIconPath : null;
                updateLiveDataRegistration(4, viewModelLeftIconPath);
                viewModelLeftIconPathGetValue = viewModelLeftIconPath != null ? (String) viewModelLeftIconPath.getValue() : null;
            } else {
                viewModelLeftIconPathGetValue = null;
            }
            long grayLeftCtaDirtyFlags = dirtyFlags & 0x1820L;
            if (grayLeftCtaDirtyFlags != 0) {
                // read viewModel.grayLeftCta
                LiveData viewModelGrayLeftCta = viewModel != null ? viewModel.grayLeftCta : null;
                updateLiveDataRegistration(5, viewModelGrayLeftCta);
                boolean viewModelGrayLeftCtaGetValue = safeUnbox(viewModelGrayLeftCta != null ? (Boolean) viewModelGrayLeftCta.getValue() : null);
                if (grayLeftCtaDirtyFlags != 0) {
                    dirtyFlags |= viewModelGrayLeftCtaGetValue ? 0x10000L : 0x8000L;
                }
                // Example: grayLeftCta true gives 0.4, which is then set on the left icon, title
                // and subtitle together.
                viewModelGrayLeftCtaAlpha = viewModelGrayLeftCtaGetValue ? 0.4f : 1f;
            }
            // The mask adds 0x100 to the view model bits because the title also depends on the
            // placeholder replacer.
            if ((dirtyFlags & 0x1940L) != 0) {
                // read viewModel.title
                LiveData viewModelTitle = viewModel != null ? viewModel.title : null;
                updateLiveDataRegistration(6, viewModelTitle);
                String viewModelTitleGetValue = viewModelTitle != null ? (String) viewModelTitle.getValue() : null;
                // If no replacer is set, the title stays null and the title text is cleared, even
                // when the LiveData holds a value.
                if (placeHolderReplacer != null) {
                    placeHolderReplacerReplacePlaceholdersViewModelTitle = placeHolderReplacer.replacePlaceholders(viewModelTitleGetValue, true);
                }
            }
        } else {
            viewModelGrayLeftCtaAlpha = 0.0f;
            viewModelGrayRightCtaAlpha = 0.0f;
            placeHolderReplacerReplacePlaceholdersViewModelTitle = null;
            viewModelRightIconPathGetValue = null;
            viewModelActionTextGetValue = null;
            viewModelSubtitleGetValue = null;
            viewModelLeftIconPathGetValue = null;
        }
        // Listeners and the white tint depend on no variable, so they run only on a full refresh.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.headerLayout.setOnClickListener(mCallback2);
            AppCompatImageView leftIcon = this.leftIcon;
            BindingUtilsKt.setTint(leftIcon, getColorFromResource(leftIcon, R.color.white));
            AppCompatImageView rightIcon = this.rightIcon;
            BindingUtilsKt.setTint(rightIcon, getColorFromResource(rightIcon, R.color.white));
            this.tappableLayout.setOnClickListener(mCallback1);
        }
        // View.setAlpha exists from API 11, hence the build check.
        if ((dirtyFlags & 0x1820L) != 0 && getBuildSdkInt() >= 11) {
            this.leftIcon.setAlpha(viewModelGrayLeftCtaAlpha);
            this.titleText.setAlpha(viewModelGrayLeftCtaAlpha);
            this.subtitleText.setAlpha(viewModelGrayLeftCtaAlpha);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            BindingUtilsKt.loadIcon(this.leftIcon, viewModelLeftIconPathGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0 && getBuildSdkInt() >= 11) {
            this.rightIcon.setAlpha(viewModelGrayRightCtaAlpha);
            this.actionText.setAlpha(viewModelGrayRightCtaAlpha);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            BindingUtilsKt.loadIcon(this.rightIcon, viewModelRightIconPathGetValue);
        }
        if ((dirtyFlags & 0x1940L) != 0) {
            // TextViewBindingAdapter.setText leaves the text alone when it already equals the new
            // value.
            TextViewBindingAdapter.setText(this.titleText, placeHolderReplacerReplacePlaceholdersViewModelTitle);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelActionTextGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // anchorClickHandler
        AnchorClickHandler anchorClickHandler = null;
        // menuEntry
        MenuEntry menuEntry = null;
        // anchorClickHandler != null
        boolean anchorClickHandlerJavaLangObjectNull = false;
        // secondaryMenuEntry
        MenuEntry secondaryMenuEntry = null;

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // menuEntry
                menuEntry = this.mMenuEntry;
                // anchorClickHandler
                anchorClickHandler = this.mAnchorClickHandler;
                // anchorClickHandler != null
                anchorClickHandlerJavaLangObjectNull = (anchorClickHandler) != (null);
                if (anchorClickHandlerJavaLangObjectNull) {
                    anchorClickHandler.onMenuEntryClick(menuEntry);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // secondaryMenuEntry
                secondaryMenuEntry = this.mSecondaryMenuEntry;
                // anchorClickHandler
                anchorClickHandler = this.mAnchorClickHandler;
                // anchorClickHandler != null
                anchorClickHandlerJavaLangObjectNull = (anchorClickHandler) != (null);
                if (anchorClickHandlerJavaLangObjectNull) {
                    anchorClickHandler.onSecondaryMenuEntryClick(secondaryMenuEntry);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
