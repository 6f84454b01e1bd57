/*
 * Connects a TutorialViewModel to a tutorial screen made of a Lottie animation, a ViewPager2, two
 * images, an action button and a bubble page indicator. Setting the view model, or a change in any
 * of the seven fields it exposes and this binding observes, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits under the lock, re-reads
 * only the values whose bit is set, moves the observers to the current fields and pushes the
 * results into the views. Clicks on the background image, action button and logo image go through
 * three callback listeners that route by source id to onViewClicked, which reads mViewModel at
 * click time.
 */
package com.lorrania.foundation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrania.foundation.BR;
import com.lorrania.foundation.R;

/**
 * Also acts as the target of the generated click callbacks: each callback calls back into
 * onViewClicked with its own source id.
 */
public class TutorialMva12CustomViewLayoutBindingImpl extends TutorialMva12CustomViewLayoutBinding implements com.lorrania.foundation.generated.callback.OnClickListener.Listener {

    /**
     * No include tags in this layout, so mapBindings has no included bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots for views found by resource id rather than by binding tag: the two guidelines land in
     * bindings[7] and bindings[8].
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tutorialGuidelineButton, 7);
        viewIdMap.put(R.id.tutorialGuidelineIndicator, 8);
    }

    /**
     * Bits 0x1 to 0x40 mark the observed fields by local field id (0x1 getHeader, 0x2
     * getBackVisible, 0x4 getPosition, 0x8 getMaxProgress, 0x10 getItems, 0x20 getAnimationState,
     * 0x40 getCurrentItem), 0x80 marks a new view model and 0x100 a full invalidate. It starts
     * with every bit set until the constructor's invalidateAll assigns 0x100.
     */
    private long mDirtyFlags = -1L;
    /**
     * bindings[0], the ConstraintLayout at the top of the layout; it is used here only to clear
     * its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each listener pairs this binding with a source id, and a click calls onViewClicked with that
     * id. They are created once in the constructor and attached to views only when the 0x100 bit
     * is bound.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;

    /**
     * mapBindings walks root and fills a nine-slot array: 0 is the root, 1 to 6 are the tagged
     * views and 7 and 8 the guidelines from viewIdMap; the private constructor then unpacks it.
     */
    public TutorialMva12CustomViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    /**
     * The 7 passed to super is the number of observable slots this binding uses, matching local
     * field ids 0 to 6 in onFieldChange and in the updateRegistration calls.
     */
    private TutorialMva12CustomViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.lorrania.foundation.ui.bubblepagerindicator.BubblePageIndicator) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find each tagged view; the two
        // guidelines found by id are not touched.
        this.rootLayout.setTag(null);
        this.animationView.setTag(null);
        this.pager.setTag(null);
        this.backgroundImage.setTag(null);
        this.actionButton.setTag(null);
        this.logoImage.setTag(null);
        this.pageIndicator.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        firstClickListener = new com.lorrania.foundation.generated.callback.OnClickListener(this, 1);
        secondClickListener = new com.lorrania.foundation.generated.callback.OnClickListener(this, 3);
        thirdClickListener = new com.lorrania.foundation.generated.callback.OnClickListener(this, 2);
        // The listeners must already exist here, because the full bind this schedules is what
        // attaches them.
        invalidateAll();
    }

    /**
     * True while any dirty bit waits for executeBindings; the read takes the same lock as every
     * write to mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x100 instead of OR-ing it in, because that bit alone is enough: every mask tested
     * in executeBindings (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0, 0x1c0, 0x100) includes 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration or updateLiveDataRegistration in executeBindings, so these cases must
     * match those slot numbers. A true result makes ViewDataBinding request a rebind; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButton((androidx.databinding.ObservableField<com.lorrania.foundation.ui.tutorialView.TutorialActionButton>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelItems((androidx.databinding.ObservableField<java.util.List<com.lorrania.foundation.ui.tutorialView.TutorialItem>>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelItem((androidx.databinding.ObservableField<com.lorrania.foundation.ui.tutorialView.TutorialItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper marks its own bit only for a whole-object change (BR._all), which is
     * what ObservableField.set reports. Any other field id leaves the flags alone and returns
     * false, so no rebind follows.
     */
    private boolean onChangeViewModelButton(androidx.databinding.ObservableField<com.lorrania.foundation.ui.tutorialView.TutorialActionButton> ViewModelButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableField<java.util.List<com.lorrania.foundation.ui.tutorialView.TutorialItem>> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItem(androidx.databinding.ObservableField<com.lorrania.foundation.ui.tutorialView.TutorialItem> ViewModelItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
     * does not belong to this layout. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrania.foundation.ui.tutorialView.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mViewModel is read when the click happens, so a view model set after the listeners were
     * attached is used without re-attaching them. Every step is null-guarded, so a missing view
     * model, config, header, button or action makes the click do nothing.
     */
    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1, from the listener attached to backgroundImage.
            case 1: {
                // viewModel
                com.lorrania.foundation.ui.tutorialView.TutorialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.previous();
                }
                break;
            }
            // Source id 2, from the listener attached to logoImage; the function comes from
            // getCloseButtonConfig on the view model's config.
            case 2: {
                // viewModel
                com.lorrania.foundation.ui.tutorialView.TutorialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getTutorialConfig()
                com.lorrania.foundation.ui.tutorialView.TutorialConfig viewModelConfig = null;
                // viewModel.getTutorialConfig() != null
                boolean viewModelConfigJavaLangObjectNull = false;
                // viewModel.getTutorialConfig().getLogoAction()
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelConfigLogoAction = null;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelConfig = viewModel.getTutorialConfig();

                    viewModelConfigJavaLangObjectNull = (viewModelConfig) != (null);
                    if (viewModelConfigJavaLangObjectNull) {


                        viewModelConfigLogoAction = viewModelConfig.getCloseButtonConfig();

                        if (viewModelConfigLogoAction != null) {
                            viewModelConfigLogoAction.invoke();
                        }
                    }
                }
                break;
            }
            // Source id 3, from the listener attached to actionButton; the button is taken from
            // the header field at click time, not from the last bound value.
            case 3: {
                // viewModel
                com.lorrania.foundation.ui.tutorialView.TutorialViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getHeader()
                androidx.databinding.ObservableField<com.lorrania.foundation.ui.tutorialView.TutorialActionButton> viewModelButton = null;
                // viewModel.getHeader() != null
                boolean viewModelButtonJavaLangObjectNull = false;
                // viewModel.getHeader().get()
                com.lorrania.foundation.ui.tutorialView.TutorialActionButton viewModelButtonGet = null;
                // viewModel.getHeader().get() != null
                boolean viewModelButtonGetJavaLangObjectNull = false;
                // viewModel.getHeader().get().getAction()
                kotlin.jvm.functions.Function0<kotlin.Unit> viewModelButtonGetAction = null;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelButton = viewModel.getHeader();

                    viewModelButtonJavaLangObjectNull = (viewModelButton) != (null);
                    if (viewModelButtonJavaLangObjectNull) {


                        viewModelButtonGet = viewModelButton.get();

                        viewModelButtonGetJavaLangObjectNull = (viewModelButtonGet) != (null);
                        if (viewModelButtonGetJavaLangObjectNull) {


                            viewModelButtonGetAction = viewModelButtonGet.getOnClick();

                            if (viewModelButtonGetAction != null) {
                                viewModelButtonGetAction.invoke();
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Stores the view model and sets 0x80, so on the next pass every value block re-reads from it
     * and moves its observer to the new fields. It then notifies listeners of this binding's own
     * viewModel property and schedules a rebind instead of binding at once.
     */
    @Override
    public void setViewModel(@Nullable com.lorrania.foundation.ui.tutorialView.TutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Each value block runs when its own bit, 0x80 or 0x100 is set, and the view update below uses
     * the same mask. Example: a header change sets 0x1, which meets 0x181 only, so only the title
     * is read and only actionButton's text is set; a new view model (0x80) runs every block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrania.foundation.ui.tutorialView.TutorialViewModel viewModel = mViewModel;
        // viewModel.getHeader().get().getText()
        java.lang.String viewModelButtonGetText = null;
        // safeUnbox(viewModel.getBackVisible().get()) ? View.VISIBLE : View.GONE
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        // safeUnbox(viewModel.getPosition().get())
        int viewModelPositionSafeUnbox = 0;
        // viewModel.getMaxProgress().get()
        java.lang.Integer viewModelImageGet = null;
        // viewModel.getTutorialConfig().getShowIndicator()
        boolean viewModelConfigShowIndicator = false;
        // viewModel.getItems().get().size()
        int viewModelItemsGetSize = 0;
        // safeUnbox(viewModel.getAnimationState().getValue()) ? View.VISIBLE : View.GONE
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        // viewModel.getCurrentItem().get()
        com.lorrania.foundation.ui.tutorialView.TutorialItem viewModelItemGet = null;

        // Outer guard over all nine bits; each inner block narrows it to its own field bit plus
        // 0x80 and 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // With a null view model, getHeader is skipped, slot 0's registration is cleared
                // with null and actionButton gets a null text.
                if ((dirtyFlags & 0x181L) != 0) {

                        // read viewModel.getHeader()
                        androidx.databinding.ObservableField<com.lorrania.foundation.ui.tutorialView.TutorialActionButton> viewModelButton = null;
                        // read viewModel.getHeader().get()
                        com.lorrania.foundation.ui.tutorialView.TutorialActionButton viewModelButtonGet = null;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;


                        // viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            viewModelButton = viewModel.getHeader();
                        }


                        // Moves slot 0's observer to the current header field, or drops it when
                        // the field is null, so later set calls on a replaced field no longer
                        // reach this binding.
                        updateRegistration(0, viewModelButton);


                        if (viewModelButton != null) {
                            // read viewModel.getHeader().get()
                            viewModelButtonGet = viewModelButton.get();
                        }


                        if (viewModelButtonGet != null) {
                            // read viewModel.getHeader().get().getText()
                            viewModelButtonGetText = viewModelButtonGet.getTitle();
                        }
                }
                // safeUnbox turns a null Boolean, including one from a null view model or field,
                // into false, so backgroundImage becomes GONE; only true makes it VISIBLE.
                if ((dirtyFlags & 0x182L) != 0) {

                        // read viewModel.getBackVisible()
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
                        // read viewModel.getBackVisible().get()
                        java.lang.Boolean viewModelVisibleGet = null;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // safeUnbox(viewModel.getBackVisible().get())
                        boolean viewModelVisibleSafeUnbox = false;

                        // viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            viewModelVisible = viewModel.getBackVisible();
                        }


                        updateRegistration(1, viewModelVisible);


                        if (viewModelVisible != null) {
                            // read viewModel.getBackVisible().get()
                            viewModelVisibleGet = viewModelVisible.get();
                        }


                        // read safeUnbox(viewModel.getBackVisible().get())
                        viewModelVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelVisibleGet);
                    if((dirtyFlags& 0x182L) != 0) {
                        if(viewModelVisibleSafeUnbox) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read safeUnbox(viewModel.getBackVisible().get()) ? View.VISIBLE : View.GONE
                        viewModelVisibleViewVISIBLEViewGONE = (viewModelVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // A null field or value unboxes to 0, so the pager is moved to page 0.
                if ((dirtyFlags & 0x184L) != 0) {

                        // read viewModel.getPosition()
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelPosition = null;
                        // read viewModel.getPosition().get()
                        java.lang.Integer viewModelPositionGet = null;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;

                        // viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            viewModelPosition = viewModel.getPosition();
                        }


                        updateRegistration(2, viewModelPosition);


                        if (viewModelPosition != null) {
                            // read viewModel.getPosition().get()
                            viewModelPositionGet = viewModelPosition.get();
                        }


                        // read safeUnbox(viewModel.getPosition().get())
                        viewModelPositionSafeUnbox = ViewDataBinding.safeUnbox(viewModelPositionGet);
                }
                // The value stays a boxed Integer, so a null is passed on to setLottieResource as
                // it is.
                if ((dirtyFlags & 0x188L) != 0) {

                        // read viewModel.getMaxProgress()
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelImage = null;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;

                        // viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            viewModelImage = viewModel.getMaxProgress();
                        }


                        updateRegistration(3, viewModelImage);


                        if (viewModelImage != null) {
                            // read viewModel.getMaxProgress().get()
                            viewModelImageGet = viewModelImage.get();
                        }
                }
                // The config is read here but is not observed, so a changed config reaches the
                // indicator only when 0x10, 0x80 or 0x100 is set. A null list or null view model
                // gives a size of 0 and a false indicator flag.
                if ((dirtyFlags & 0x190L) != 0) {

                        // read viewModel.getTutorialConfig()
                        com.lorrania.foundation.ui.tutorialView.TutorialConfig viewModelConfig = null;
                        // read viewModel.getItems()
                        androidx.databinding.ObservableField<java.util.List<com.lorrania.foundation.ui.tutorialView.TutorialItem>> viewModelItems = null;
                        // read viewModel.getItems().get()
                        java.util.List<com.lorrania.foundation.ui.tutorialView.TutorialItem> viewModelItemsGet = null;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // viewModel.getItems().get() != null
                        boolean viewModelItemsGetJavaLangObjectNull = false;

                        // viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            viewModelConfig = viewModel.getTutorialConfig();


                            viewModelItems = viewModel.getItems();
                        }


                        if (viewModelConfig != null) {
                            // read viewModel.getTutorialConfig().getShowIndicator()
                            viewModelConfigShowIndicator = viewModelConfig.getUseIndicatorsWithSameRadius();
                        }

                        updateRegistration(4, viewModelItems);


                        if (viewModelItems != null) {
                            // read viewModel.getItems().get()
                            viewModelItemsGet = viewModelItems.get();
                        }


                        // read viewModel.getItems().get() != null
                        viewModelItemsGetJavaLangObjectNull = (viewModelItemsGet) != (null);
                        if (viewModelItemsGetJavaLangObjectNull) {


                            // read viewModel.getItems().get().size()
                            viewModelItemsGetSize = viewModelItemsGet.size();
                        }
                }
                // Animation state is LiveData, so slot 5 uses updateLiveDataRegistration; a null
                // value unboxes to false and animationView is set to GONE.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        // read viewModel.getAnimationState()
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
                        // read viewModel.getAnimationState().getValue()
                        java.lang.Boolean viewModelLoadingGetValue = null;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // safeUnbox(viewModel.getAnimationState().getValue())
                        boolean viewModelLoadingSafeUnbox = false;

                        // viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            viewModelLoading = viewModel.getAnimationState();
                        }


                        // The LiveData observer is attached through the binding's lifecycle owner;
                        // with no owner set, value changes do not set 0x20.
                        updateLiveDataRegistration(5, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.getAnimationState().getValue()
                            viewModelLoadingGetValue = viewModelLoading.getValue();
                        }


                        // read safeUnbox(viewModel.getAnimationState().getValue())
                        viewModelLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    if((dirtyFlags& 0x1a0L) != 0) {
                        if(viewModelLoadingSafeUnbox) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read safeUnbox(viewModel.getAnimationState().getValue()) ? View.VISIBLE : View.GONE
                        viewModelLoadingViewVISIBLEViewGONE = (viewModelLoadingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // The current item is passed to bindAnimation as it is, null included.
                if ((dirtyFlags & 0x1c0L) != 0) {

                        // read viewModel.getCurrentItem()
                        androidx.databinding.ObservableField<com.lorrania.foundation.ui.tutorialView.TutorialItem> viewModelItem = null;
                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = false;

                        // viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {


                            viewModelItem = viewModel.getCurrentItem();
                        }


                        updateRegistration(6, viewModelItem);


                        if (viewModelItem != null) {
                            // read viewModel.getCurrentItem().get()
                            viewModelItemGet = viewModelItem.get();
                        }
                }
        }
        // Both adapters act on animationView. When image and item are dirty together,
        // setLottieResource runs first and bindAnimation second.
        if ((dirtyFlags & 0x188L) != 0) {

            com.lorrania.foundation.utils.BindingAdapters.setLottieResource(this.animationView, viewModelImageGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.lorrania.foundation.ui.tutorialView.TutorialBindingAdapter.bindAnimation(this.animationView, viewModelItemGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.animationView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Runs whenever 0x184 is set, with the unboxed position from the block above.
        if ((dirtyFlags & 0x184L) != 0) {

            this.pager.setCurrentItem(viewModelPositionSafeUnbox);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.backgroundImage.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate (0x100); setViewModel does not
        // re-attach them, since onViewClicked reads mViewModel when clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            this.backgroundImage.setOnClickListener(firstClickListener);
            this.actionButton.setOnClickListener(secondClickListener);
            this.logoImage.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelButtonGetText);
        }
        // The indicator gets the flag from getUseIndicatorsWithSameRadius and the list size, both
        // computed in the 0x190 block.
        if ((dirtyFlags & 0x190L) != 0) {

            com.lorrania.foundation.ui.tutorialView.TutorialBindingAdapter.bindIndicators(this.pageIndicator, viewModelConfigShowIndicator, viewModelItemsGetSize);
        }
    }
}
