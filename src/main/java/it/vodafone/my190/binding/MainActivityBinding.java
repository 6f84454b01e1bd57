/*
 * Binds the main activity layout to three variables: a presentation view model, a main view model
 * and a main presenter. It passes them into three included bindings and reads LiveData from them
 * to set visibility, text and the background image. Setters and LiveData change callbacks only OR
 * bits into dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits
 * and recomputes only the view properties whose masks they hit. Bit 0x1000, set by invalidateAll,
 * is part of every mask, and the included bindings are executed last, after their variables have
 * been assigned.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import it.vodafone.my190.R;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.anchor.AnchorPresenter;
import it.vodafone.my190.presentation.main.MainPresenter;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class MainActivityBinding extends MainLayoutBinding {

    /**
     * Built once in the static block and shared by all instances, since the layout structure does
     * not change per instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout containerLayout;
    private final ImageView backgroundView;
    /**
     * Bits 0x1 to 0x100 stand for local fields 0 to 8, bits 0x200 to 0x800 for the three
     * variables, and 0x1000 for a full refresh. The initial all-ones value is replaced by 0x1000
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // The size 16 matches the slot count passed to mapBindings. The view in slot 3 contains
        // two included layouts whose bindings fill slots 8 and 9, and the view in slot 2 contains
        // one that fills slot 10.
        sIncludes  = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, new String[] {"header_main", "fragment_container_main"}, new int[] {8, 9}, new int[] {R.layout.header_main, R.layout.fragment_container_main});
        sIncludes.setIncludes(2, new String[] {"bottom_navigation_view"}, new int[] {10}, new int[] {R.layout.bottom_navigation_view});
        // These views have an id but no binding expressions; they get slots 11 to 15 so the
        // constructor can hand them to the superclass.
        sViewsWithIds  = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 11);
        sViewsWithIds.put(R.id.lottie_progress, 12);
        sViewsWithIds.put(R.id.overlay_content, 13);
        sViewsWithIds.put(R.id.evaFeedbackContainer, 14);
        sViewsWithIds.put(R.id.fullLoading_progress, 15);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 16-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable fields, matching cases 0 to 8 of onFieldChange.
        // Each index must agree with the include and id tables above; a wrong index gives a
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 9
            , (AlertBannerBinding) bindings[10]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[6]
            , (ProgressBar) bindings[15]
            , (MyVodafoneTextView) bindings[7]
            , (MainBindingBase) bindings[8]
            , (MyVodafoneTextView) bindings[5]
            , (LottieAnimationView) bindings[12]
            , (RelativeLayout) bindings[4]
            , (FrameLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[11]
            , (MainBinding) bindings[9]
            , (FrameLayout) bindings[13]
            );
        // Clears the tag each bound view carried so mapBindings could find it.
        this.relativeContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bottomContainer.setTag(null);
        this.frameContainer.setTag(null);
        this.constraintContainer.setTag(null);
        this.backgroundView = (ImageView) bindings[1];
        this.backgroundView.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[2];
        this.containerLayout.setTag(null);
        // Tags the root with this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Pending bits are replaced by 0x1000, but nothing is lost,
        // because every mask in executeBindings contains 0x1000.
        synchronized(this) {
                dirtyFlags = 0x1000L;
        }
        // Included bindings keep their own dirty flags, so each one is invalidated separately.
        headerBinding.invalidateAll();
        contentBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock. The included bindings are then asked
        // in turn, and the first pending one ends the search.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown ids return false and change nothing. Id 2 sets the presentation view model and id 12
     * the main view model. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setPresentationViewModel((AnchorPresenter) variable);
        }
        else if (12 == variableId) {
            setMainViewModel((AppViewModel) variable);
        }
        else if (23 == variableId) {
            // Id 23 sets the main presenter. These ids are the same ones the setters pass to
            // notifyPropertyChanged.
            setMainPresenter((MainPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresentationViewModel(AnchorPresenter MainViewModel) {
        // Each setter follows one pattern: store the field, OR its bit (0x200 here), notify
        // listeners of the same id and request a rebind. Bit 0x200 is only in mask 0x1200, so it
        // reaches just the toolbar's view model.
        this.presentationViewModel = MainViewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(AppViewModel MainViewModel) {
        // Bit 0x400 hits masks 0x1402 and 0x1400. The tooltip LiveData is re-read from the new
        // view model, and the header and toolbar receive it.
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setMainPresenter(MainPresenter MainPresenter) {
        // Bit 0x800 is in every presenter mask (0x1804, 0x1808, 0x1840, 0x1880, 0x1900, 0x1800).
        // All five presenter LiveData fields are therefore re-read and re-registered on the next
        // pass.
        this.mainPresenter = MainPresenter;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations are observed only while a lifecycle owner is set, so the same
        // owner is handed to each included binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index given to updateLiveDataRegistration or used for an
        // included binding. Each handler ORs bit 1 << n for field n; for example, field 7 (the
        // background) sets 0x80. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentContainer((MainBinding) object, fieldId);
            case 1 :
                return onChangeTooltipVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBannerMessage((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeShowBannerFlag((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeToolbarBinding((MainBindingBase) object, fieldId);
            case 5 :
                return onChangeHeaderBinding((AlertBannerBinding) object, fieldId);
            case 6 :
                return onChangeBottomBarVisible((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeBackground((LiveData<Drawable>) object, fieldId);
            case 8 :
                return onChangeBottomBarTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentContainer(MainBinding MainBinding, int fieldId) {
        // Only a change of the whole object (BR._all) marks the field dirty; any other field id
        // returns false and causes no rebind. The same rule holds for every handler below.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTooltipVisible(androidx.lifecycle.LiveData<Boolean> TooltipVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerMessage(LiveData<String> BannerMessage, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowBannerFlag(LiveData<Boolean> ShowBannerFlag, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(MainBindingBase ToolbarBinding, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(AlertBannerBinding HeaderBinding, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBarVisible(LiveData<Boolean> BottomBarVisible, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(LiveData<Drawable> Background, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBarTitle(LiveData<String> BottomBarTitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each derived value starts at a default of null, false or 0 and is overwritten only
        // inside the block whose mask matches. The apply phase below uses the same masks, so a
        // default reaches a view only when its block ran.
        int mainViewModelTooltipVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<Boolean> mainViewModelTooltipVisible = null;
        AnchorPresenter presentationViewModel = this.presentationViewModel;
        AppViewModel mainViewModel = this.mainViewModel;
        String mainPresenterBannerMessageJavaLangObjectNull = null;
        MainPresenter mainPresenter = this.mainPresenter;
        LiveData<String> mainPresenterBannerMessage = null;
        boolean mainViewModelTooltipVisibleGetValueViewVISIBLEViewGONE = false;
        boolean mainPresenterShowBannerFlagJavaLangObjectNull = false;
        int mainPresenterShowBannerFlagGetValueViewVISIBLEViewGONE = 0;
        LiveData<Drawable> mainPresenterBackground = null;
        LiveData<Boolean> mainPresenterShowBannerFlag = null;
        Drawable mainPresenterBackgroundGetValue = null;
        LiveData<Boolean> mainPresenterBottomBarVisible = null;
        boolean mainPresenterBottomBarVisibleViewVISIBLEViewGONE = false;
        int mainPresenterBottomBarVisibleViewVISIBLEViewGONE2 = 0;
        boolean mainPresenterBackgroundJavaLangObjectNull = false;
        LiveData<String> mainPresenterBottomBarTitle = null;
        String mainPresenterBottomBarTitleGetValue = null;

        // Mask 0x1402 covers a full refresh, a new main view model or a change in the tooltip
        // value.
        if ((dirtyFlags & 0x1402L) != 0) {
            if (mainViewModel != null) {
                // read mainViewModel.tooltipVisible
                mainViewModelTooltipVisible = mainViewModel.getTooltipVisible();
            }
            // Re-registers under local field 1, so a later value change reaches
            // onChangeTooltipVisible and sets 0x2. With no view model the registration is given
            // null.
            updateLiveDataRegistration(1, mainViewModelTooltipVisible);

            // safeUnbox maps a null Boolean to false. A missing view model, a null LiveData or a
            // null value all hide the toolbar: for example, mainViewModel null gives null, then
            // false, then View.GONE.
            mainViewModelTooltipVisibleGetValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(mainViewModelTooltipVisible != null ? mainViewModelTooltipVisible.getValue() : null);
            if((dirtyFlags & 0x1402L) != 0) {
                if(mainViewModelTooltipVisibleGetValueViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            mainViewModelTooltipVisibleViewVISIBLEViewGONE = mainViewModelTooltipVisibleGetValueViewVISIBLEViewGONE ? View.VISIBLE : View.GONE;
        }

        // Mask 0x19cc is the union of the five presenter sub-masks below, so this outer test skips
        // work only when none of them is dirty.
        if ((dirtyFlags & 0x19ccL) != 0) {
                if ((dirtyFlags & 0x1804L) != 0) {
                    // Each sub-block re-registers its LiveData before reading it and passes null
                    // when there is no presenter, so the observed LiveData follows the current
                    // presenter.
                    if(mainPresenter != null) {
                        // read mainPresenter.bannerMessage
                        mainPresenterBannerMessage = mainPresenter.bannerMessage;
                    }
                        // Local field 2 routes to onChangeBannerMessage, which sets 0x4, the bit this
                        // branch tests.
                        updateLiveDataRegistration(2, mainPresenterBannerMessage);


                    if(mainPresenterBannerMessage != null) {
                        // read mainPresenter.bannerMessage.getValue()
                        mainPresenterBannerMessageJavaLangObjectNull = mainPresenterBannerMessage.getValue();
                    }
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                    if(mainPresenter != null) {
                        // read mainPresenter.showBannerFlag
                        mainPresenterShowBannerFlag = mainPresenter.showBannerFlag;
                    }
                        // Local field 3 routes to onChangeShowBannerFlag, which sets bit 0x8.
                        updateLiveDataRegistration(3, mainPresenterShowBannerFlag);


                    // A null flag or a missing presenter unboxes to false, which hides the bottom
                    // container.
                    mainPresenterShowBannerFlagJavaLangObjectNull = ViewDataBinding.safeUnbox(mainPresenterShowBannerFlag != null ? mainPresenterShowBannerFlag.getValue() : null);
                    if((dirtyFlags & 0x1808L) != 0) {
                        if(mainPresenterShowBannerFlagJavaLangObjectNull) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }

                    mainPresenterShowBannerFlagGetValueViewVISIBLEViewGONE = mainPresenterShowBannerFlagJavaLangObjectNull ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                    if(mainPresenter != null) {
                        // read mainPresenter.bottomBarVisible
                        mainPresenterBottomBarVisible = mainPresenter.bottomBarVisible;
                    }
                        // Local field 6, bit 0x40; the resulting visibility is applied to
                        // relativeContainer.
                        updateLiveDataRegistration(6, mainPresenterBottomBarVisible);


                    mainPresenterBottomBarVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(mainPresenterBottomBarVisible != null ? mainPresenterBottomBarVisible.getValue() : null);
                    if((dirtyFlags & 0x1840L) != 0) {
                        if(mainPresenterBottomBarVisibleViewVISIBLEViewGONE) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }

                    mainPresenterBottomBarVisibleViewVISIBLEViewGONE2 = mainPresenterBottomBarVisibleViewVISIBLEViewGONE ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                    if(mainPresenter != null) {
                        // read mainPresenter.getBackgroundDrawable()
                        mainPresenterBackground = mainPresenter.getBackgroundDrawable();
                    }
                        // Local field 7, bit 0x80.
                        updateLiveDataRegistration(7, mainPresenterBackground);


                    if(mainPresenterBackground != null) {
                        mainPresenterBackgroundGetValue = mainPresenterBackground.getValue();
                    }


                    // Records whether a drawable was supplied. Mask 0x1880 equals this sub-block's
                    // mask and lies inside 0x19cc, so this flag is computed whenever the fallback
                    // test below reads it.
                    mainPresenterBackgroundJavaLangObjectNull = (mainPresenterBackgroundGetValue) == (null);
                    if((dirtyFlags & 0x1880L) != 0) {
                        if(mainPresenterBackgroundJavaLangObjectNull) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    if(mainPresenter != null) {
                        // read mainPresenter.bottomBarTitle
                        mainPresenterBottomBarTitle = mainPresenter.bottomBarTitle;
                    }
                        // Local field 8, bit 0x100. A missing presenter or LiveData leaves the
                        // title null.
                        updateLiveDataRegistration(8, mainPresenterBottomBarTitle);


                    if(mainPresenterBottomBarTitle != null) {
                        // read mainPresenter.bottomBarTitle.getValue()
                        mainPresenterBottomBarTitleGetValue = mainPresenterBottomBarTitle.getValue();
                    }
                }
        }
            // For example, if the presenter exists but its background LiveData holds null, the
            // flag is true and welcome_bg is loaded using backgroundView. A non-null drawable is
            // used unchanged.
            if ((dirtyFlags & 0x1880L) != 0) {
                if(mainPresenterBackgroundJavaLangObjectNull) {
                    // no background set: use the default welcome background
                    mainPresenterBackgroundGetValue = getDrawableFromResource(this.backgroundView, R.drawable.welcome_bg);
                }
            }
            // Apply phase: each view property is set only when its mask matches, reusing the masks
            // of the compute blocks above.
            if ((dirtyFlags & 0x1402L) != 0) {
                this.toolbarBinding.getRoot().setVisibility(mainViewModelTooltipVisibleViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x1200L) != 0) {
                // Only the toolbar receives the presentation view model.
                this.toolbarBinding.setViewModel(presentationViewModel);
            }
            if ((dirtyFlags & 0x1400L) != 0) {
                // The same main view model serves as the header's view model and as the toolbar's
                // listener.
                this.headerBinding.setViewModel(mainViewModel);
                this.toolbarBinding.setListener(mainViewModel);
            }
            if ((dirtyFlags & 0x1800L) != 0) {
                // The presenter goes to all three included bindings.
                this.headerBinding.setPresenter(mainPresenter);
                this.toolbarBinding.setMainPresenter(mainPresenter);
                this.contentBinding.setPresenter(mainPresenter);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                this.relativeContainer.setVisibility(mainPresenterBottomBarVisibleViewVISIBLEViewGONE2);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                // titleText shows bottomBarTitle and subtitleText shows bannerMessage; either is
                // null when its presenter or LiveData is missing.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mainPresenterBottomBarTitleGetValue);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, mainPresenterBannerMessageJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                this.bottomContainer.setVisibility(mainPresenterShowBannerFlagGetValueViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backgroundView, mainPresenterBackgroundGetValue);
            }
        // The included bindings run after their variables were assigned above, so they bind the
        // new values in this same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(toolbarBinding);
    }
}
