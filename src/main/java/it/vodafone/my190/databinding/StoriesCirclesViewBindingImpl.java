/*
 * Keeps the stories-circles views in step with a StoriesCirclesBindingModel by recording changes
 * as bits in mDirtyFlags and applying only the affected view updates in executeBindings. The
 * setters and the observable callbacks behind onFieldChange set bits under the object's lock and
 * request a rebind. executeBindings then snapshots and clears the bits, reads the model's seven
 * observables, re-registers for their changes, and writes text, alpha, translation, click state
 * and the circle list. The four click listeners route back through _internalCallbackOnClick to the
 * event manager's toggle. The bits are 0x1 circles, 0x2 user name, 0x4 count, 0x8 offset, 0x10
 * user initials, 0x20 user label, 0x40 alpha, 0x80 event manager, 0x100 model and 0x200 full
 * invalidation.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.news.storiescircles.bindingAdapter.StoriesCirclesBindingAdapterKt;
import it.vodafone.my190.news.storiescircles.bindingmodel.StoriesCirclesBindingModel;
import it.vodafone.my190.utils.BindingUtilsKt;

import java.util.List;

public class StoriesCirclesViewBindingImpl extends StoriesCirclesViewBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds every view through its binding tag rather than through
     * an include table or an id list.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final View mboundView0;
    /**
     * All four listeners call back into this binding. The source id given to each one selects its
     * case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback6;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StoriesCirclesViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings collects the 9 tagged views into an array indexed by tag number, and the
        // private constructor picks each view out by that index.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }

    private StoriesCirclesViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 7 is the number of observable slots this binding can watch, local ids 0 to 6 in
        // onFieldChange. bindings[0] is the root view, and the remaining indices map each tagged
        // view to its typed field in the superclass.
        super(bindingComponent, roots[0], 7
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        );
        // The binding tags are needed only while mapBindings looks up the views, so each one is
        // cleared once its view has been found.
        this.firstImage.setTag(null);
        this.startGuideline.setTag(null);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.endGuideline.setTag(null);
        this.firstText.setTag(null);
        this.circlesList.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.secondImage.setTag(null);
        // Stores this binding on the root views; this is how DataBindingUtil.getBinding later
        // finds the binding from a view.
        setRootTag(roots);
        // listeners
        mCallback8 = new OnClickListener(this, 4);
        // The numbers 1 to 4 are the source ids handed back to _internalCallbackOnClick.
        // executeBindings attaches id 1 to firstImage, 2 to firstText, 3 to secondText and 4 to
        // thirdText.
        mCallback7 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        // Sets only the full-invalidation bit and schedules the first pass, so every view gets a
        // value even before a model or event manager is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any setter call or observed change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because 0x200 is part of every mask tested in
            // executeBindings. On the next pass every read and every view write therefore runs,
            // whatever other bits were set.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The runtime calls this when a registered observable changes. localFieldId is the slot
        // passed to updateRegistration in executeBindings: 0 circles, 1 user name, 2 count, 3
        // offset, 4 user initials, 5 user label, 6 alpha. The slot number decides which bit is
        // set, not the method names. A true return tells the runtime to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onCirclesChanged((ObservableField) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField) object, fieldId);
            case 2:
                return onCountChanged((ObservableInt) object, fieldId);
            case 3:
                return onOffsetChanged((ObservableFloat) object, fieldId);
            case 4:
                return onCaptionChanged((ObservableField) object, fieldId);
            case 5:
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 6:
                return onAlphaChanged((ObservableFloat) object, fieldId);
        }
        // An unknown slot leaves the flags untouched and reports that nothing needs rebinding.
        return false;
    }

    private boolean onCirclesChanged(ObservableField Circles, int fieldId) {
        // Only the whole-object id BR._all is handled. ObservableField, ObservableInt and
        // ObservableFloat report set() with that id, so any other id is ignored.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField Title, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                // Bit 0x2 makes the next pass re-read the user name and rewrite thirdText, and
                // nothing else.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableInt Count, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                // Bit 0x4 re-reads the count, which drives firstText's text and visibility and the
                // click state of four views.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onOffsetChanged(ObservableFloat Offset, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onCaptionChanged(ObservableField Caption, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField Subtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onAlphaChanged(ObservableFloat Alpha, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 and 2 are the same ids that setEventManager and setModel pass to
        // notifyPropertyChanged. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (28 == variableId) {
            setEventManager((it.vodafone.my190.eventmanager.LiveEventManager) variable);
        } else if (2 == variableId) {
            setModel((it.vodafone.my190.news.storiescircles.bindingmodel.StoriesCirclesBindingModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Every source id does the same thing: it toggles the event manager if one is set. A click
        // before setEventManager, or after it was set to null, does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                LiveEventManager eventManager = mEventManager;
                if (eventManager != null) {
                    eventManager.toggle();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LiveEventManager eventManager = mEventManager;
                if (eventManager != null) {
                    eventManager.toggle();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                LiveEventManager eventManager = mEventManager;
                if (eventManager != null) {
                    eventManager.toggle();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                LiveEventManager eventManager = mEventManager;
                if (eventManager != null) {
                    eventManager.toggle();
                }
                break;
            }
        }
    }

    @Override
    public void setModel(StoriesCirclesBindingModel Model) {
        // Bit 0x100 appears in every read mask, so a new model (including null) re-reads all seven
        // observables. notifyPropertyChanged(2) then informs outside observers of this binding
        // that the model variable changed.
        this.mBindingModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setEventManager(LiveEventManager EventManager) {
        // Bit 0x80 is outside the 0x37f mask in executeBindings, so replacing the event manager
        // rewrites no view. The click handlers simply read the new value on the next click.
        this.mEventManager = EventManager;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean hasStories = false;
        String countText = null;
        int countVisibility = 0;
        List circles = null;
        float offsetGet = 0.0f;
        float alphaGet = 0.0f;
        String userNameGet = null;
        String userInitialsGet = null;
        String userLabelGet = null;
        int modelCountGet = 0;
        // model
        StoriesCirclesBindingModel model = mBindingModel;
        ObservableField modelCircles = null;
        ObservableField modelUserName = null;
        ObservableInt modelCount = null;
        ObservableFloat modelOffset = null;
        ObservableField modelUserInitials = null;
        ObservableField modelUserLabel = null;
        ObservableFloat modelAlpha = null;

        // 0x37f covers every bit up to 0x200 except 0x80. If only the event manager changed, no
        // model value is read, and the view writes below are all skipped because none of their
        // masks include 0x80.
        if (((dirtyFlags & 0x37fL) != 0)) {

            // Each block tests its own observable bit together with 0x100 and 0x200. A new model
            // or a full invalidation therefore re-reads everything, while one observable's change
            // re-reads only that value.
            if (((dirtyFlags & 0x301L) != 0)) {

                if (model != null) {
                    // read model.Circles
                    modelCircles = model.getStoriesCircles();
                }
                // Registering on every read points slot 0 at the circles field of the current
                // model, so later changes to that field come back through onFieldChange with id 0.
                updateRegistration(0, modelCircles);

                if (modelCircles != null) {
                    // read model.Circles.get()
                    circles = (List) modelCircles.get();
                }
            }
            if (((dirtyFlags & 0x302L) != 0)) {

                if (model != null) {
                    // read model.UserName
                    modelUserName = model.getUserName();
                }
                updateRegistration(1, modelUserName);

                if (modelUserName != null) {
                    // read model.UserName.get()
                    userNameGet = (String) modelUserName.get();
                }
            }
            // Worked cases: a count of 0, or a null model or field, gives hasStories false and
            // hides firstText. A count of 1 makes the views clickable but still hides the label. A
            // count of 5 shows "5" and makes the views clickable.
            if (((dirtyFlags & 0x304L) != 0)) {

                if (model != null) {
                    // read model.Count
                    modelCount = model.getStoriesCount();
                }
                updateRegistration(2, modelCount);

                if (modelCount != null) {
                    // read model.Count.get()
                    modelCountGet = modelCount.get();
                }

                // read model.Count.get() > 0
                hasStories = modelCountGet > 0;
                // the count label is only shown for more than one story
                boolean countVisible = ViewDataBinding.safeUnbox(modelCountGet) > 1;
                countText = Integer.toString(modelCountGet);
                dirtyFlags |= countVisible ? 0x800L : 0x400L;
                countVisibility = countVisible ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x308L) != 0)) {

                if (model != null) {
                    // read model.Offset
                    modelOffset = model.getTranslationY();
                }
                updateRegistration(3, modelOffset);

                if (modelOffset != null) {
                    // read model.Offset.get()
                    offsetGet = modelOffset.get();
                }
            }
            if (((dirtyFlags & 0x310L) != 0)) {

                if (model != null) {
                    // read model.userInitials
                    modelUserInitials = model.getUserInitials();
                }
                updateRegistration(4, modelUserInitials);

                if (modelUserInitials != null) {
                    // read model.userInitials.get()
                    userInitialsGet = (String) modelUserInitials.get();
                }
            }
            if (((dirtyFlags & 0x320L) != 0)) {

                if (model != null) {
                    // read model.userLabel
                    modelUserLabel = model.getUserLabel();
                }
                updateRegistration(5, modelUserLabel);

                if (modelUserLabel != null) {
                    // read model.userLabel.get()
                    userLabelGet = (String) modelUserLabel.get();
                }
            }
            if (((dirtyFlags & 0x340L) != 0)) {

                if (model != null) {
                    // read model.Alpha
                    modelAlpha = model.getAlpha();
                }
                updateRegistration(6, modelAlpha);

                if (modelAlpha != null) {
                    // read model.Alpha.get()
                    alphaGet = modelAlpha.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x340L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            // This runs only when alpha, the model or everything was invalidated, and only on
            // builds reporting SDK 11 or later. The same alpha goes to the two images and three
            // texts, while circlesList keeps its own.
            this.firstImage.setAlpha(alphaGet);
            this.firstText.setAlpha(alphaGet);
            this.secondText.setAlpha(alphaGet);
            this.thirdText.setAlpha(alphaGet);
            this.secondImage.setAlpha(alphaGet);
        }
        if ((dirtyFlags & 0x308L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            // For example, an offset of 24f shifts each of the five views 24 pixels down, while
            // circlesList and the guidelines keep their place.
            this.firstImage.setTranslationY(offsetGet);
            this.firstText.setTranslationY(offsetGet);
            this.secondText.setTranslationY(offsetGet);
            this.thirdText.setTranslationY(offsetGet);
            this.secondImage.setTranslationY(offsetGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // setOnClick also sets each view's clickable flag to hasStories. With no stories the
            // four views stay unclickable even though their listeners remain attached.
            ViewBindingAdapter.setOnClick(this.firstImage, mCallback6, hasStories);
            TextViewBindingAdapter.setText(this.firstText, countText);
            // Visibility depends on the count being above one, while clickability above depends on
            // it being above zero.
            this.firstText.setVisibility(countVisibility);
            ViewBindingAdapter.setOnClick(this.firstText, mCallback7, hasStories);
            ViewBindingAdapter.setOnClick(this.secondText, mCallback9, hasStories);
            ViewBindingAdapter.setOnClick(this.thirdText, mCallback8, hasStories);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The user label string is what gets passed to firstImage as its image address.
            BindingUtilsKt.setImageUrl(this.firstImage, userLabelGet, 0);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The ObservableField itself, not its list value, is handed to the adapter, and it is
            // null when there is no model.
            StoriesCirclesBindingAdapterKt.bindStoriesCircleItems(this.circlesList, modelCircles);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // secondText shows the value of slot 4, the model's user initials.
            TextViewBindingAdapter.setText(this.secondText, userInitialsGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // thirdText shows the value of slot 1, the model's user name.
            TextViewBindingAdapter.setText(this.thirdText, userNameGet);
        }
    }
}
