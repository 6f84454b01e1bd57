/*
 * Binds an alerts banner layout to two variables, an AppViewModel kept in alerts and an
 * AlertsContainerViewModel, by observing nine LiveData slots and copying their values into the
 * views. Setters and LiveData callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and recomputes only the
 * expressions whose mask they hit. The alerts side drives the frame's visibility, the alpha and
 * translationY of container and arrowImage, and the subtitle and action texts. The view model side
 * drives the icon and the title's count text and visibility, and clicks on container go through
 * mCallback to onItemClick, which toggles alerts.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.BindingUtils;
import it.vodafone.my190.R;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.alerts.AlertsContainerViewModel;

public class AlertsBannerBindingImpl extends AlertsContainerBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings gathers only the root and plain child views into the
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their index in the bindings
     * array: the pager and the two guidelines take slots 8 to 10.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alertViewPager, 8);
        sViewsWithIds.put(R.id.left_guideline, 9);
        sViewsWithIds.put(R.id.right_guideline, 10);
    }

    private final ConstraintLayout mRoot;
    /**
     * Built once in the constructor with this binding as its ItemClickCallback and id 1;
     * executeBindings attaches it to container each time the count expressions rerun.
     */
    private final View.OnClickListener mCallback;

    // Bits 0x1-0x100 track the observed LiveData, 0x200 the alerts, 0x400 the view model, 0x800 a full rebind
    private long mDirtyFlags = -1L;

    public AlertsBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array that mapBindings fills, covering indices 0 to 10
        // read by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AlertsBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, one entry for each LiveData slot 0 to 8 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 9,
                (it.vodafone.my190.presentation.alerts.AlertsViewPager) bindings[8],
                (android.widget.FrameLayout) bindings[1],
                (android.widget.ImageView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (androidx.constraintlayout.widget.Guideline) bindings[9],
                (androidx.constraintlayout.widget.Guideline) bindings[10],
                (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[5],
                (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[6],
                (it.vodafone.my190.presentation.view.MyVodafoneTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2]);
        // Clears the binding tags that inflation left on the bound views; the root instead gets
        // its tag from setRootTag.
        frame.setTag(null);
        icon.setTag(null);
        container.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.arrowImage.setTag(null);
        setRootTag(root);
        mCallback = new ItemClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings evaluates every expression; until
        // this runs, mDirtyFlags is still -1, which hasPendingBindings also reports as pending.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case AlertsBannerBindingImpl.LBL_PRESENTER_PROGRESS:
                return onChangePresenterProgress((LiveData<Float>) object, fieldId);
            case AlertsBannerBindingImpl.LBL_VIEW_MODEL_TEXT:
                return onChangeViewModelText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case AlertsBannerBindingImpl.LBL_PRESENTER_ALPHA:
                return onChangePresenterAlpha((LiveData<Float>) object, fieldId);
            case AlertsBannerBindingImpl.LBL_PRESENTER_VISIBLE:
                return onChangePresenterVisible((LiveData<Boolean>) object, fieldId);
            case AlertsBannerBindingImpl.LBL_VIEW_MODEL_LABEL:
                return onChangeViewModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case AlertsBannerBindingImpl.LBL_VIEW_MODEL_COUNT:
                return onChangeViewModelCount((LiveData<Integer>) object, fieldId);
            case AlertsBannerBindingImpl.LBL_PRESENTER_TITLE:
                return onChangePresenterTitle((LiveData<String>) object, fieldId);
            case AlertsBannerBindingImpl.LBL_PRESENTER_SUBTITLE:
                return onChangePresenterSubtitle((LiveData<String>) object, fieldId);
            case AlertsBannerBindingImpl.LBL_VIEW_MODEL_BADGE:
                return onChangeViewModelBadge((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 sets bit 0x1, and only fieldId 0, a change of the whole value, counts; slot 0 is
     * registered to alerts.alpha, so this bit reruns the alpha block.
     */
    private boolean onChangePresenterProgress(LiveData<Float> presenterProgress, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 sets bit 0x2; slot 1 holds the LiveData returned by viewModel.getText, so this reruns
     * the icon block under mask 0xd12.
     */
    private boolean onChangeViewModelText(LiveData<String> viewModelText, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets bit 0x4; slot 2 is registered to alerts.translationY, so this reruns the
     * translation block.
     */
    private boolean onChangePresenterAlpha(LiveData<Float> presenterAlpha, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 sets bit 0x8, rerunning the frame visibility block.
     */
    private boolean onChangePresenterVisible(LiveData<Boolean> presenterVisible, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets bit 0x10; because the label value selects which text LiveData getText returns, a
     * new label also re-fetches the text and re-registers slot 1.
     */
    private boolean onChangeViewModelLabel(LiveData<String> viewModelLabel, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 sets bit 0x20, rerunning the count block and the title and click updates that follow
     * it.
     */
    private boolean onChangeViewModelCount(LiveData<Integer> viewModelCount, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 sets bit 0x40, registered to getActionText, so only actionText is rewritten.
     */
    private boolean onChangePresenterTitle(LiveData<String> presenterTitle, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 sets bit 0x80, registered to getSubtitle, so only subtitleText is rewritten.
     */
    private boolean onChangePresenterSubtitle(LiveData<String> presenterSubtitle, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 sets bit 0x100, rerunning the icon block with the new badge.
     */
    private boolean onChangeViewModelBadge(LiveData<Integer> viewModelBadge, int bindingId) {
        if (bindingId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x800 is part of every mask in executeBindings,
            // so all expressions rerun and all slots are re-registered.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setAlerts((AppViewModel) variable);
        } else if (23 == variableId) {
            setViewModel((AlertsContainerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlerts(AppViewModel alerts) {
        this.alerts = alerts;
        synchronized (this) {
            // 0x200 hits every alerts mask (0xa01, 0xa04, 0xa08, 0xa40, 0xa80) but none of the
            // view model masks, so only alerts-driven views are rebound.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AlertsContainerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x400 hits 0xd12 and 0xc20, so the icon and title count are recomputed and their
            // LiveData re-registered from the new view model.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppViewModel alerts = this.alerts;
        AlertsContainerViewModel viewModel = this.viewModel;
        // Defaults are used only when their block was skipped, and the matching view writes below
        // are guarded by the same masks, so a default never reaches a view.
        float translationYValue = 0f;
        float alphaValue = 0f;
        int frameVisibility = 0;
        String actionTextValue = null;
        String subtitleValue = null;
        int viewModelBadgeGetUnboxed = 0;
        String viewModelTextGet = null;
        Integer viewModelCountGet = null;
        boolean viewModelCountAboveOne = false;
        int viewModelCountVisibility = 0;
        boolean viewModelCountNotNull = false;

        // 0xacd is the union of the alerts masks; each inner block re-registers one slot (passing
        // null when alerts is null, which drops the old observer) and reads its value, with
        // safeUnbox turning a missing Float or Boolean into 0f or false.
        if ((dirtyFlags & 0xacdL) != 0) {
            if ((dirtyFlags & 0xa01L) != 0) {
                LiveData<Float> presenterAlpha = alerts != null ? alerts.alpha : null;
                updateLiveDataRegistration(0, presenterAlpha);
                alphaValue = safeUnbox(presenterAlpha != null ? presenterAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                LiveData<Float> presenterTranslationY = alerts != null ? alerts.translationY : null;
                updateLiveDataRegistration(2, presenterTranslationY);
                translationYValue = safeUnbox(presenterTranslationY != null ? presenterTranslationY.getValue() : null);
            }
            long visibleFlags = dirtyFlags & 0xa08L;
            if (visibleFlags != 0) {
                LiveData<Boolean> presenterVisible = alerts != null ? alerts.visible : null;
                updateLiveDataRegistration(3, presenterVisible);
                boolean presenterVisibleGet = safeUnbox(presenterVisible != null ? presenterVisible.getValue() : null);
                // Records which branch of the visibility expression was taken
                if (visibleFlags != 0) {
                    if (presenterVisibleGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Example: visible holding true gives View.VISIBLE; false, null or a null alerts
                // gives View.GONE.
                frameVisibility = ((presenterVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                LiveData<String> presenterActionText = alerts != null ? alerts.getActionText() : null;
                updateLiveDataRegistration(6, presenterActionText);
                actionTextValue = presenterActionText != null ? presenterActionText.getValue() : null;
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                LiveData<String> presenterSubtitle = alerts != null ? alerts.getSubtitle() : null;
                updateLiveDataRegistration(7, presenterSubtitle);
                subtitleValue = presenterSubtitle != null ? presenterSubtitle.getValue() : null;
            }
        }
        // 0xd32 is the union of the view model masks: 0xd12 for the icon inputs and 0xc20 for the
        // count.
        if ((dirtyFlags & 0xd32L) != 0) {
            if ((dirtyFlags & 0xd12L) != 0) {
                LiveData<String> viewModelLabel;
                LiveData<Integer> viewModelBadge;
                if (viewModel != null) {
                    viewModelLabel = viewModel.getLabel();
                    viewModelBadge = viewModel.getBadge();
                } else {
                    viewModelBadge = null;
                    viewModelLabel = null;
                }
                // Both slots are re-registered even when viewModel is null, so observers on an old
                // view model's LiveData are released.
                updateLiveDataRegistration(4, viewModelLabel);
                updateLiveDataRegistration(8, viewModelBadge);
                String viewModelLabelGet = viewModelLabel != null ? viewModelLabel.getValue() : null;
                Integer viewModelBadgeGet = viewModelBadge != null ? viewModelBadge.getValue() : null;
                // Must follow the label read because the text LiveData is chosen by the current
                // label value; the result replaces whatever slot 1 observed before.
                LiveData<String> viewModelText = viewModel != null ? viewModel.getText(viewModelLabelGet) : null;
                updateLiveDataRegistration(1, viewModelText);
                // A null badge, or a null view model, becomes 0.
                viewModelBadgeGetUnboxed = safeUnbox(viewModelBadgeGet);
                viewModelTextGet = viewModelText != null ? viewModelText.getValue() : null;
            }
            long countDirtyFlags = dirtyFlags & 0xc20L;
            if (countDirtyFlags != 0) {
                LiveData<Integer> viewModelCount = viewModel != null ? viewModel.getCount() : null;
                updateLiveDataRegistration(5, viewModelCount);
                viewModelCountGet = viewModelCount != null ? viewModelCount.getValue() : null;
                int viewModelCountUnboxed = safeUnbox(viewModelCountGet);
                viewModelCountNotNull = viewModelCountGet != null;
                // Example: count 3 is above one; count 1, 0 or null (unboxed to 0) is not.
                viewModelCountAboveOne = viewModelCountUnboxed > 1;
                // Records which branches of the count expressions were taken
                if (countDirtyFlags != 0) {
                    // These bits live only in the local copy; 0x20000 is what lets
                    // viewModelCountText be built below, and all of them vanish when the method
                    // returns.
                    if (viewModelCountAboveOne) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                viewModelCountVisibility = viewModelCountAboveOne ? View.VISIBLE : View.GONE;
            }
        }
        // Example: count 3 sets 0x20000 and yields "3"; count 1 sets 0x10000 instead, so the text
        // stays null.
        String viewModelCountText = (dirtyFlags & 0x20000L) != 0 && viewModelCountGet != null
                ? viewModelCountGet.toString() : null;
        long countFlags = dirtyFlags & 0xc20L;
        // Null when the count block was skipped or the count is 1 or less, so in those rebinds
        // titleText is cleared.
        String viewModelCountLabel = countFlags != 0 ? (viewModelCountAboveOne ? viewModelCountText : null) : null;

        if ((dirtyFlags & 0xa08L) != 0) {
            this.frame.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 0xd12L) != 0) {
            // Loads the icon from the text value and the unboxed badge each time the label, text,
            // badge, view model or full-rebind bit is set.
            BindingUtils.loadImage(this.icon, viewModelTextGet, viewModelBadgeGetUnboxed);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            // Views gain setTranslationY and setAlpha at API level 11, so older builds skip these
            // writes.
            if (getBuildSdkInt() >= 11) {
                this.container.setTranslationY(translationYValue);
                this.arrowImage.setTranslationY(translationYValue);
            }
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.container.setAlpha(alphaValue);
                this.arrowImage.setAlpha(alphaValue);
            }
        }
        if (countFlags != 0) {
            // container always gets the listener here, but is clickable only when the count
            // LiveData holds a non-null value; a null view model or null count leaves it not
            // clickable.
            ViewBindingAdapter.setOnClick(this.container, mCallback, viewModelCountNotNull);
            TextViewBindingAdapter.setText(this.titleText, viewModelCountLabel);
            // Count of 1 or less, or null, hides titleText with View.GONE.
            this.titleText.setVisibility(viewModelCountVisibility);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, actionTextValue);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once so the null check and the call use the same instance; with no
        // alerts set, the click does nothing.
        AppViewModel alerts = this.alerts;

        // presenter != null
        boolean presenterJavaLangObjectNull = (alerts != null);
        if (presenterJavaLangObjectNull) {
            alerts.toggle();
        }
    }

    /**
     * Slot ids shared by onFieldChange and the registration calls; a slot's bit in mDirtyFlags is
     * 1 shifted left by its id, for example slot 8 gives 0x100.
     */
    static final int LBL_PRESENTER_PROGRESS = 0;
    static final int LBL_VIEW_MODEL_TEXT = 1;
    static final int LBL_PRESENTER_ALPHA = 2;
    static final int LBL_PRESENTER_VISIBLE = 3;
    static final int LBL_VIEW_MODEL_LABEL = 4;
    static final int LBL_VIEW_MODEL_COUNT = 5;
    static final int LBL_PRESENTER_TITLE = 6;
    static final int LBL_PRESENTER_SUBTITLE = 7;
    static final int LBL_VIEW_MODEL_BADGE = 8;
}
