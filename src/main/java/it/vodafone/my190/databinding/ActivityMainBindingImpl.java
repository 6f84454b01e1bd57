/*
 * Binds the main activity layout to a MainPresenter, a LiveEventManager and an AnchorClickHandler,
 * using a 64-bit dirty-flag word. Each setter stores its variable, sets its bit and requests a
 * rebind. Each observed LiveData reports changes through onFieldChange, which sets the bit for its
 * slot. executeBindings takes and clears the flags under a lock and re-reads only the values whose
 * bits are set, registering their LiveData again. It then writes visibility and text to the views,
 * passes the variables to the included bottom navigation binding and runs that binding's pending
 * work. Bits 0x1 to 0x40 stand for the seven observed slots, 0x80, 0x100 and 0x200 for the three
 * variables, and 0x400 for a full invalidation.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import it.vodafone.my190.R;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.main.MainPresenter;
import it.vodafone.my190.presentation.deeplinking.AnchorClickHandler;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Slot 1 of the bindings array, the ConstraintLayout kept as mboundView1, hosts the
     * bottom_navigation_view include, and its binding lands in slot 6. The total of 14 slots must
     * match the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"bottom_navigation_view"},
            new int[] {6},
            new int[] {R.layout.bottom_navigation_view});
        // Views that carry an id but no bound expression are mapped to slots 7 to 13. The
        // remaining slots are the tagged bound views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 7);
        sViewsWithIds.put(R.id.lottie_progress, 8);
        sViewsWithIds.put(R.id.bottomNavMva12, 9);
        sViewsWithIds.put(R.id.tobi_container_view, 10);
        sViewsWithIds.put(R.id.overlayContainer, 11);
        sViewsWithIds.put(R.id.evaFeedbackContainer, 12);
        sViewsWithIds.put(R.id.fullLoading_progress, 13);
    }
    // views
    private final ConstraintLayout mboundView1;

    /**
     * mapBindings walks the view tree once and fills a 14-element array by binding tag, include
     * and the id table above. The private constructor then casts each element to its field type by
     * index.
     */
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observation slots and matches localFieldId 0 to 6 in
        // onFieldChange. Slot 0 is the root FrameLayout, stored as overlayFrame.
        super(bindingComponent, root, 7
            , (com.lorrania.mva10.framework.mva12.bottomnav.MVA12BottomNavCustomView) bindings[9]
            , (it.vodafone.my190.databinding.BottomNavigationViewBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (com.lorrania.mva10.framework.mva12.tobi.TobiContainerCustomView) bindings[10]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.bottomNavigationView);
        // The tags that mapBindings used to find the bound views are cleared once the views are
        // stored in fields.
        this.fullLoadingLayout.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.feedbackLayout.setTag(null);
        this.overlayFrame.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit 0x400, which replaces the all-ones starting value of
        // mDirtyFlags, and schedules the first pass. Every bound view therefore gets a value even
        // before any variable is set.
        invalidateAll();
    }

    /**
     * Reports pending work if any of this binding's dirty bits is set or if the included binding
     * has pending work of its own. The lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomNavigationView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so this forces every
                // group to be recomputed and every view to be written.
                mDirtyFlags = 0x400L;
        }
        // Passes the invalidation on, so the included binding also re-evaluates everything.
        bottomNavigationView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData expressions in the included binding observe against the same
        // lifecycle owner as this binding.
        bottomNavigationView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a variable by id: 13 goes to the live event manager, 6 to the anchor click handler
     * and 60 to the presenter. These are the ids each setter passes to notifyPropertyChanged. Any
     * other id returns false and stores nothing, and a value of the wrong type for a matched id
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setLiveEventManager((LiveEventManager) variable);
        }
        else if (6 == variableId) {
            setAnchorClickHandler((AnchorClickHandler) variable);
        }
        else {
            if (60 != variableId) {
                return false;
            }
            setPresenter((MainPresenter) variable);
        }
        return true;
    }

    @Override
    public void setAnchorClickHandler(AnchorClickHandler AnchorClickHandler) {
        this.mAnchorClickHandler = AnchorClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLiveEventManager(LiveEventManager EventManager) {
        this.mEventManager = EventManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setPresenter(MainPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Dispatches a change by observation slot, and each handler sets bit 1 << slot. The slots are:
     * 0 notificationVisible, 1 loadingVisible, 2 event manager visibility, 3 menuTitle, 4 the
     * included binding, 5 notificationText and 6 menuVisible. Returning true tells the base class
     * that a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFeedbackData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOverlayData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEventManagerData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeHeaderTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBottomNavigationView((it.vodafone.my190.databinding.BottomNavigationViewBinding) object, fieldId);
            case 5 :
                return onChangeSubtitleTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVisibilityData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks slot 0 dirty; any other field id is ignored and
     * returns false. The handlers below follow the same rule for their own bits.
     */
    private boolean onChangeFeedbackData(androidx.lifecycle.LiveData<java.lang.Boolean> FeedbackData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverlayData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> OverlayData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventManagerData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EventManagerData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderTextData(androidx.lifecycle.LiveData<java.lang.String> HeaderTextData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomNavigationView(it.vodafone.my190.databinding.BottomNavigationViewBinding BottomNavigationView, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleTextData(androidx.lifecycle.LiveData<java.lang.String> SubtitleTextData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityData(androidx.lifecycle.LiveData<java.lang.Boolean> VisibilityData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears mDirtyFlags under the lock, so a change that arrives mid-pass sets fresh
     * bits for the next pass instead of being lost. Locals start at null, false or 0. The write
     * step uses the same masks as the read step, so a default that was not recomputed is never
     * written to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one consistent set
        // of values even if a setter runs meanwhile.
        it.vodafone.my190.eventmanager.LiveEventManager eventManager = mEventManager;
        int eventManagerVisibilityViewVISIBLEViewGONE = 0;
        it.vodafone.my190.presentation.deeplinking.AnchorClickHandler anchorClickHandler = mAnchorClickHandler;
        it.vodafone.my190.main.MainPresenter presenter = mPresenter;
        java.lang.String presenterNotificationTextData = null;
        java.lang.String presenterMenuTitleData = null;
        int presenterLoadingVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> eventManagerVisibility = null;
        int presenterNotificationVisibleViewVISIBLEViewGONE = 0;
        int presenterMenuVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> presenterNotificationText = null;
        androidx.lifecycle.LiveData<java.lang.String> presenterMenuTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterLoadingVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterMenuVisibleData = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterMenuVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterNotificationVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterNotificationVisibleData = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterLoadingVisibleData = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEventManagerVisibilityData = false;

        // The event manager group runs on invalidation (0x400), a new manager (0x80) or a change
        // in its visibility LiveData (0x4).
        if ((dirtyFlags & 0x484L) != 0) {
            if (eventManager != null) {
                // read eventManager.visibility
                eventManagerVisibility = eventManager.getVisibility();
            }
            // Points observation slot 2 at the current visibility LiveData, so later value changes
            // come back through onFieldChange as bit 0x4. With no manager, eventManagerVisibility
            // stays null here.
            updateLiveDataRegistration(2, eventManagerVisibility);


            if (eventManagerVisibility != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(eventManager.getVisibility().getValue())
                androidxDatabindingViewDataBindingSafeUnboxEventManagerVisibilityData = androidx.databinding.ViewDataBinding.safeUnbox(eventManagerVisibility.getValue());
            }
        // Bits from 0x800 upward exist only in the local copy and record which branch of each
        // visible-or-gone choice was taken.
        if((dirtyFlags & 0x484L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxEventManagerVisibilityData) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
            // safeUnbox turns a null value into false, and a missing manager or LiveData also
            // leaves the flag false. For example, a null event manager gives GONE for the bottom
            // navigation root.
            eventManagerVisibilityViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxEventManagerVisibilityData) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The menuVisible group is keyed on invalidation, a new presenter or slot 6 (0x40), and
        // its result sets the visibility of fullLoadingLayout.
        if ((dirtyFlags & 0x640L) != 0) {


            if (presenter != null) {
                // read presenter.menuVisible
                presenterMenuVisible = presenter.menuVisible;
            }
            updateLiveDataRegistration(6, presenterMenuVisible);


            if (presenterMenuVisible != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.menuVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxPresenterMenuVisibleData = androidx.databinding.ViewDataBinding.safeUnbox(presenterMenuVisible.getValue());
            }
        if((dirtyFlags & 0x640L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxPresenterMenuVisibleData) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
            // For example, menuVisible holding true gives VISIBLE, while holding null or having no
            // presenter gives GONE.
            presenterMenuVisibleViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxPresenterMenuVisibleData) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The outer guard 0x66b is the union of the four presenter subgroups below, plus slot 6.
        // When only the event manager or the anchor handler changed, none of these presenter
        // LiveData are touched.
        if ((dirtyFlags & 0x66bL) != 0) {

                if ((dirtyFlags & 0x601L) != 0) {
                    if (presenter != null) {
                        // read presenter.notificationVisible
                        presenterNotificationVisible = presenter.notificationVisible;
                    }
                    // Slot 0 follows presenter.notificationVisible, whose value sets the
                    // visibility of feedbackLayout.
                    updateLiveDataRegistration(0, presenterNotificationVisible);

                    if (presenterNotificationVisible != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.notificationVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxPresenterNotificationVisibleData = androidx.databinding.ViewDataBinding.safeUnbox(presenterNotificationVisible.getValue());
                    }
                    if((dirtyFlags & 0x601L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxPresenterNotificationVisibleData) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    presenterNotificationVisibleViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxPresenterNotificationVisibleData) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if (presenter != null) {
                        // read presenter.loadingVisible
                        presenterLoadingVisible = presenter.loadingVisible;
                    }
                    // Slot 1 follows presenter.loadingVisible, and unlike the other visibility
                    // bindings its true value maps to GONE.
                    updateLiveDataRegistration(1, presenterLoadingVisible);

                    if (presenterLoadingVisible != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.loadingVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxPresenterLoadingVisibleData = androidx.databinding.ViewDataBinding.safeUnbox(presenterLoadingVisible.getValue());
                    }
                    if((dirtyFlags & 0x602L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxPresenterLoadingVisibleData) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // the overlay frame is hidden while loading
                    presenterLoadingVisibleViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxPresenterLoadingVisibleData) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // menuTitle (slot 3) feeds headerText. A null presenter or LiveData leaves
                // presenterMenuTitleData null, and that null is still passed to the text view.
                if ((dirtyFlags & 0x608L) != 0) {
                    if (presenter != null) {
                        // read presenter.menuTitle
                        presenterMenuTitle = presenter.menuTitle;
                    }
                    updateLiveDataRegistration(3, presenterMenuTitle);

                    if (presenterMenuTitle != null) {
                        // read presenter.menuTitle.getValue()
                        presenterMenuTitleData = presenterMenuTitle.getValue();
                    }
                }
                // notificationText (slot 5) feeds subtitleText in the same way.
                if ((dirtyFlags & 0x620L) != 0) {
                    if (presenter != null) {
                        // read presenter.notificationText
                        presenterNotificationText = presenter.notificationText;
                    }
                    updateLiveDataRegistration(5, presenterNotificationText);

                    if (presenterNotificationText != null) {
                        // read presenter.notificationText.getValue()
                        presenterNotificationTextData = presenterNotificationText.getValue();
                    }
                }
        }
        // From here on, each view is written only when its group's mask overlaps the flags taken
        // at the start of the pass.
        if ((dirtyFlags & 0x484L) != 0) {
            // The visibility is applied to the included layout's root view, so the whole bottom
            // navigation bar shows or hides.
            this.bottomNavigationView.getRoot().setVisibility(eventManagerVisibilityViewVISIBLEViewGONE);
        }
        // The three variables are passed to the included binding before executeBindingsOn runs it
        // at the end of this method, so its pass sees the new values.
        if ((dirtyFlags & 0x500L) != 0) {
            this.bottomNavigationView.setAnchorClickHandler(anchorClickHandler);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.bottomNavigationView.setEventManager(eventManager);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.bottomNavigationView.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.fullLoadingLayout.setVisibility(presenterMenuVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, presenterMenuTitleData);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, presenterNotificationTextData);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.feedbackLayout.setVisibility(presenterNotificationVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.overlayFrame.setVisibility(presenterLoadingVisibleViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending bindings after all of its variables are set, so both
        // layouts are updated in the same pass.
        executeBindingsOn(this.bottomNavigationView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
