/*
 * Binds a TutorialViewModel to a tutorial screen made of a Lottie animation, a ViewPager2, a page
 * indicator, an icon image, two buttons and a next icon, and sends their clicks back to the view
 * model. setViewModel and the field-change handlers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock, re-reads just the
 * view-model values whose bits are set, re-registers the observables it read, and then writes the
 * results into the views. The constructor clears the view tags, creates the four click listeners
 * and calls invalidateAll, so the first pass sees the full-rebind bit.
 */
package com.lorrania.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrania.foundation.BR;
import com.lorrania.foundation.generated.callback.OnClickListener;
import com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator;
import com.lorrania.foundation.ui.tutorialView.TutorialActionButton;
import com.lorrania.foundation.ui.tutorialView.TutorialBindingAdapter;
import com.lorrania.foundation.ui.tutorialView.TutorialConfig;
import com.lorrania.foundation.ui.tutorialView.TutorialItem;
import com.lorrania.foundation.ui.tutorialView.TutorialViewModel;
import com.lorrania.foundation.utils.BindingAdapters;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TutorialCustomViewLayoutBindingImpl extends TutorialCustomViewLayoutBinding implements OnClickListener.Listener {

    /**
     * Both are null, so there are no included layouts and no views looked up by id; mapBindings
     * collects all eight views from their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener primaryButtonClickListener;
    /**
     * Each listener carries a fixed source id, set in the constructor, and onViewClicked switches
     * on that id to pick the action.
     */
    private final View.OnClickListener secondaryButtonClickListener;
    private final View.OnClickListener nextIconClickListener;
    private final View.OnClickListener iconClickListener;

    public TutorialCustomViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped, and the private constructor casts array indices 0 to 7 into the
        // typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TutorialCustomViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching field ids 0 to 9 that executeBindings
        // registers and onFieldChange dispatches on.
        super(bindingComponent, root, 10
            , (LottieAnimationView) bindings[1]
            , (BubblePageIndicator) bindings[5]
            , (ImageView) bindings[4]
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[7]
            , (ImageView) bindings[3]
            , (ViewPager2) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Every mapped view has its tag reset to null once it is held in a field, and setRootTag
        // then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.animationView.setTag(null);
        this.pageIndicator.setTag(null);
        this.iconImageView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.nextIcon.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        primaryButtonClickListener = new OnClickListener(this, 3);
        // The source ids are 1 for the next icon, 2 for the icon image, 3 for the primary button
        // and 4 for the secondary button, and they must match the cases in onViewClicked.
        iconClickListener = new OnClickListener(this, 2);
        nextIconClickListener = new OnClickListener(this, 1);
        secondaryButtonClickListener = new OnClickListener(this, 4);
        // This sets the full-rebind bit, so the first executeBindings pass computes every view
        // value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in, which also replaces the all-ones
                // initial value of mDirtyFlags. 0x800 alone is enough, because every mask tested
                // in executeBindings contains 0x800, so every section recomputes and the listener
                // block runs.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from invalidateAll, setViewModel or a
            // field change, until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and the method
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TutorialViewModel ViewModel) {
        // A new model sets 0x400, which is part of every per-value mask from 0xc01 to 0xe00, so
        // all values are re-read from it. The 0x800 listener block does not rerun, because the
        // listeners read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 header, 1
        // hasCurrentItem, 2 completionEnabled, 3 description, 4 backVisible, 5 position, 6
        // maxProgress, 7 items, 8 animationState, 9 currentItem. Each handler sets bit 1 << slot,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstButton((ObservableField<TutorialActionButton>) object, fieldId);
            case 1 :
                return onChangeSecondVisible((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeFirstVisible((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeSecondButton((ObservableField<TutorialActionButton>) object, fieldId);
            case 4 :
                return onChangeThirdVisible((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeColor((ObservableField<Integer>) object, fieldId);
            case 7 :
                return onChangeItems((ObservableField<List<TutorialItem>>) object, fieldId);
            case 8 :
                return onChangeAnimationData((MediatorLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeItem((ObservableField<TutorialItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstButton(ObservableField<TutorialActionButton> ViewModelGetFirstButton, int fieldId) {
        // Only a whole-value change (BR._all) marks slot 0 dirty, as bit 0x1; a notification for
        // any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * This follows the same pattern as onChangeFirstButton with bit 0x2 for slot 1; the later
     * handlers use 0x4 through 0x200 for slots 2 to 9.
     */
    private boolean onChangeSecondVisible(ObservableField<Boolean> ViewModelGetSecondVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstVisible(ObservableField<Boolean> ViewModelGetFirstVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondButton(ObservableField<TutorialActionButton> ViewModelGetSecondButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdVisible(ObservableField<Boolean> ViewModelGetThirdVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(ObservableField<Integer> ViewModelGetProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColor(ObservableField<Integer> ViewModelGetColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(ObservableField<List<TutorialItem>> ViewModelGetItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnimationData(MediatorLiveData<Boolean> ViewModelGetAnimationData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(ObservableField<TutorialItem> ViewModelGetItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives while views
        // are being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so the whole pass works on one model even if
        // setViewModel runs during it.
        TutorialViewModel viewModel = mViewModel;
        // Each view write below is gated by the same mask as the section that fills its value, so
        // a view is only written with a value its section just computed.
        String firstButtonCaption = null;
        int iconImageVisibility = 0;
        String secondButtonCaption = null;
        int nextIconVisibility = 0;
        int progress = 0;
        Integer color = null;
        boolean enlargeSelection = false;
        int itemsSize = 0;
        int animationVisibility = 0;
        int secondaryButtonVisibility = 0;
        TutorialItem item = null;

        // 0xfff covers the ten field bits, the view-model bit 0x400 and the full-rebind bit 0x800.
        // Each inner mask is one field bit plus 0xc00; for example, 0xc01 re-reads the header
        // after invalidateAll, after a new view model, or after a change to the header field. A
        // change to items alone sets only 0x80, so 0x80 & 0xc80 is nonzero and just the indicator
        // section runs, while 0x80 & 0xc01 is 0.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<TutorialActionButton> firstButton = null;
                if (viewModel != null) {
                    // read viewModel.getHeader()
                    firstButton = viewModel.getHeader();
                }
                // Slot 0's listener moves to the observable just read, so a new model's field
                // replaces the old one, and a null model leaves nothing registered on the slot.
                updateRegistration(0, firstButton);

                TutorialActionButton firstButtonValue = null;
                if (firstButton != null) {
                    firstButtonValue = firstButton.get();
                }
                // A null observable or null button value leaves firstButtonCaption null, and that
                // null is what the primary button's setText receives.
                if (firstButtonValue != null) {
                    firstButtonCaption = firstButtonValue.getTitle();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<Boolean> secondVisible = null;
                if (viewModel != null) {
                    // read viewModel.getHasCurrentItem()
                    secondVisible = viewModel.getHasCurrentItem();
                }
                updateRegistration(1, secondVisible);

                Boolean secondVisibleValue = null;
                if (secondVisible != null) {
                    secondVisibleValue = secondVisible.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // hasCurrentItem hides the secondary button with View.GONE.
                boolean isSecondVisible = ViewDataBinding.safeUnbox(secondVisibleValue);
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(isSecondVisible) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                secondaryButtonVisibility = isSecondVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<Boolean> firstVisible = null;
                if (viewModel != null) {
                    // read viewModel.getCompletionEnabled()
                    firstVisible = viewModel.getCompletionEnabled();
                }
                updateRegistration(2, firstVisible);

                Boolean firstVisibleValue = null;
                if (firstVisible != null) {
                    firstVisibleValue = firstVisible.get();
                }
                boolean isFirstVisible = ViewDataBinding.safeUnbox(firstVisibleValue);
                    if((dirtyFlags & 0xc04L) != 0) {
                        if(isFirstVisible) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                // completionEnabled decides the icon image's visibility: true shows it, and false
                // or null gives View.GONE.
                iconImageVisibility = isFirstVisible ? View.VISIBLE : View.GONE;
            }
            // The secondary caption is the title of the button held in getDescription(), with the
            // same null handling as the primary caption.
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<TutorialActionButton> secondButton = null;
                if (viewModel != null) {
                    // read viewModel.getDescription()
                    secondButton = viewModel.getDescription();
                }
                updateRegistration(3, secondButton);

                TutorialActionButton secondButtonValue = null;
                if (secondButton != null) {
                    secondButtonValue = secondButton.get();
                }
                if (secondButtonValue != null) {
                    secondButtonCaption = secondButtonValue.getTitle();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<Boolean> thirdVisible = null;
                if (viewModel != null) {
                    // read viewModel.getBackVisible()
                    thirdVisible = viewModel.getBackVisible();
                }
                updateRegistration(4, thirdVisible);

                Boolean thirdVisibleValue = null;
                if (thirdVisible != null) {
                    thirdVisibleValue = thirdVisible.get();
                }
                boolean isThirdVisible = ViewDataBinding.safeUnbox(thirdVisibleValue);
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(isThirdVisible) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                // getBackVisible() controls the next icon: true gives View.VISIBLE, and false or
                // null gives View.GONE.
                nextIconVisibility = isThirdVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<Integer> progressField = null;
                if (viewModel != null) {
                    // read viewModel.getPosition()
                    progressField = viewModel.getPosition();
                }
                updateRegistration(5, progressField);

                Integer progressValue = null;
                if (progressField != null) {
                    progressValue = progressField.get();
                }
                // A null position unboxes to 0, so the pager is sent to its first page.
                progress = ViewDataBinding.safeUnbox(progressValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<Integer> colorField = null;
                if (viewModel != null) {
                    // read viewModel.getMaxProgress()
                    colorField = viewModel.getMaxProgress();
                }
                updateRegistration(6, colorField);

                // The Integer from getMaxProgress() stays boxed, null included, and is passed to
                // setLottieResource for the animation view.
                if (colorField != null) {
                    color = colorField.get();
                }
            }
            // The tutorial config is read but not observed, so a change to it alone sets no bit.
            // It is picked up only when items, the view model or a full rebind make this section
            // run.
            if ((dirtyFlags & 0xc80L) != 0) {
                TutorialConfig config = null;
                ObservableField<List<TutorialItem>> items = null;
                if (viewModel != null) {
                    // read viewModel.getTutorialConfig() and viewModel.getItems()
                    config = viewModel.getTutorialConfig();
                    items = viewModel.getItems();
                }
                updateRegistration(7, items);

                if (config != null) {
                    enlargeSelection = config.getUseIndicatorsWithSameRadius();
                }
                List<TutorialItem> itemList = null;
                if (items != null) {
                    itemList = items.get();
                }
                if (itemList != null) {
                    // A null observable or null list gives 0 indicators; a list of 3 items gives
                    // itemsSize 3 for bindIndicators.
                    itemsSize = itemList.size();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<Boolean> animationData = null;
                if (viewModel != null) {
                    // read viewModel.getAnimationState()
                    animationData = viewModel.getAnimationState();
                }
                // The animation state is LiveData, so slot 8 is registered through
                // updateLiveDataRegistration rather than as an observable field.
                updateLiveDataRegistration(8, animationData);

                Boolean animationDataValue = null;
                if (animationData != null) {
                    animationDataValue = animationData.getValue();
                }
                // A null LiveData or an unset value unboxes to false, so the animation view is set
                // to View.GONE.
                boolean isAnimationVisible = ViewDataBinding.safeUnbox(animationDataValue);
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(isAnimationVisible) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                animationVisibility = isAnimationVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<TutorialItem> itemField = null;
                if (viewModel != null) {
                    // read viewModel.getCurrentItem()
                    itemField = viewModel.getCurrentItem();
                }
                updateRegistration(9, itemField);

                if (itemField != null) {
                    item = itemField.get();
                }
            }
        }
        // When several bits are set in one pass, the animation view gets setLottieResource, then
        // bindAnimation, then setVisibility, in that order.
        if ((dirtyFlags & 0xc40L) != 0) {
            BindingAdapters.setLottieResource(this.animationView, color);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TutorialBindingAdapter.bindAnimation(this.animationView, item);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.animationView.setVisibility(animationVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TutorialBindingAdapter.bindIndicators(this.pageIndicator, enlargeSelection, itemsSize);
        }
        // Only invalidateAll sets 0x800, so the four click listeners are attached on the first
        // pass after construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            this.iconImageView.setOnClickListener(iconClickListener);
            this.primaryButton.setOnClickListener(primaryButtonClickListener);
            this.secondaryButton.setOnClickListener(secondaryButtonClickListener);
            this.nextIcon.setOnClickListener(nextIconClickListener);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.iconImageView.setVisibility(iconImageVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, firstButtonCaption);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, secondButtonCaption);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.nextIcon.setVisibility(nextIconVisibility);
        }
        // For example, position 2 selects the pager's third page.
        if ((dirtyFlags & 0xc20L) != 0) {
            this.viewPager.setCurrentItem(progress);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View view) {
        // Each case re-reads mViewModel and its observables at click time, so the action follows
        // the current model and values, and a null anywhere along the chain ends the click with no
        // action.
        switch(sourceId) {
            // Primary button (id 3): runs the onClick of the button value held in getHeader().
            case 3: {
                TutorialViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<TutorialActionButton> firstButton = viewModel.getHeader();
                    if (firstButton != null) {
                        TutorialActionButton firstButtonValue = firstButton.get();
                        if (firstButtonValue != null) {
                            Function0<Unit> onClick = firstButtonValue.getOnClick();
                            if (onClick != null) {
                                onClick.invoke();
                            }
                        }
                    }
                }
                break;
            }
            // Icon image (id 2): runs the model's onCompleted callback.
            case 2: {
                TutorialViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function0<Unit> onFragmentClick = viewModel.getOnCompleted();
                    if (onFragmentClick != null) {
                        onFragmentClick.invoke();
                    }
                }
                break;
            }
            // Secondary button (id 4): runs the onClick of the button value held in
            // getDescription().
            case 4: {
                TutorialViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<TutorialActionButton> secondButton = viewModel.getDescription();
                    if (secondButton != null) {
                        TutorialActionButton secondButtonValue = secondButton.get();
                        if (secondButtonValue != null) {
                            Function0<Unit> onClick = secondButtonValue.getOnClick();
                            if (onClick != null) {
                                onClick.invoke();
                            }
                        }
                    }
                }
                break;
            }
            // Next icon (id 1): calls previous() on the view model.
            case 1: {
                TutorialViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.previous();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
