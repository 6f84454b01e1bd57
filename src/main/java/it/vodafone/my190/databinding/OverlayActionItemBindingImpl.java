/*
 * Binds a single clickable TextView to a BannerOverlayItemActionViewModel. It observes five of the
 * view model's LiveData values: title, call-to-action text, body, body visibility and icon.
 * Setting a view model, or any observed value changing, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then reads only the values whose bits are set and pushes them into the
 * TextView through text and CTA binding helpers. Clicks on the TextView are forwarded to the view
 * model's onAnchorClicked.
 */
package it.vodafone.my190.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemActionViewModel;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.utils.BindingUtilsKt;

public class OverlayActionItemBindingImpl extends OverlayActionItemBinding implements OnClickListener.Listener {

    /**
     * Both are null because this layout has no included layouts and no views that carry only an
     * id, so mapBindings fills just the one tagged view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once, in the constructor, with callback id 1, and attached to the TextView only on a
     * full invalidation; clicks come back through _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback5;

    public OverlayActionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A one-slot bindings array is enough: the root itself is the bound TextView and lands in
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OverlayActionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 gives one observation slot per LiveData, matching cases 0 to
        // 4 of onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 5, (TextView) bindings[0]);
        // Clearing the tag that mapBindings used to locate the view leaves the tag free once
        // binding is set up; setRootTag then marks the root as owned by this binding.
        this.textView.setTag(null);
        setRootTag(root);
        mCallback5 = new OnClickListener(this, 1);
        // Runs after mCallback5 exists, so the first binding pass can attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced here, not ORed. 0x40 is part of every mask in
                // executeBindings, so the next pass re-reads all values, refreshes every view and
                // reattaches the click listener. This also overrides the all-ones field
                // initializer.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 60 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (60 == variableId) {
            setViewModel((BannerOverlayItemActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BannerOverlayItemActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is also in every mask, so a new view model, or null, makes the next pass
            // fetch and re-register all five LiveData objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings gave to updateLiveDataRegistration.
        // A true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBody((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCtaText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBodyVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBody(MutableLiveData<String> LiveData, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Only such a change marks the body bit, and
        // any other field id is reported as no change.
        if (fieldId == it.vodafone.my190.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCtaText(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelBodyVisible(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the same lock the setters use. A change that lands
        // during this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerOverlayItemActionViewModel viewModel = mViewModel;
        float ctaBorderWidth = 0f;
        String viewModelBodyGetValue;
        String viewModelIconGetValue;
        String viewModelCtaTextGetValue;
        String viewModelTitleGetValue;

        // 0x7f covers bits 0 through 6. When none is set, every value stays null and none of the
        // view updates below run.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Body, body visibility and icon share mask 0x75 because setCtaAppearance needs all
            // three at once. For example, a body change sets 0x1, and 0x1 & 0x75 is nonzero, so
            // all three are re-read while title and CTA text are skipped.
            long bodyDirtyFlags = dirtyFlags & 0x75L;
            if (bodyDirtyFlags != 0) {
                LiveData<String> viewModelBody;
                LiveData<Boolean> viewModelBodyVisible;
                LiveData<String> viewModelIcon;
                if (viewModel != null) {
                    viewModelBody = viewModel.getBody();
                    viewModelBodyVisible = viewModel.getBodyVisible();
                    viewModelIcon = viewModel.getIcon();
                } else {
                    viewModelIcon = null;
                    viewModelBody = null;
                    viewModelBodyVisible = null;
                }
                // With no view model these are null, which drops any earlier observation in that
                // slot, so an old view model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelBody);
                updateLiveDataRegistration(2, viewModelBodyVisible);
                updateLiveDataRegistration(4, viewModelIcon);
                viewModelBodyGetValue = viewModelBody != null ? viewModelBody.getValue() : null;
                Boolean viewModelBodyVisibleGetValue = viewModelBodyVisible != null ? viewModelBodyVisible.getValue() : null;
                viewModelIconGetValue = viewModelIcon != null ? viewModelIcon.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing body-visibility value
                // selects overlay_cta_no_border.
                boolean viewModelBodyVisibleGetValueBoolean0 = ViewDataBinding.safeUnbox(viewModelBodyVisibleGetValue);
                if (bodyDirtyFlags != 0) {
                    dirtyFlags |= viewModelBodyVisibleGetValueBoolean0 ? 0x100L : 0x80L;
                }
                // ctaBorderWidth keeps 0f only when bits 0x75 are clear, and in that case
                // setCtaAppearance is not called, so the 0f is never applied.
                ctaBorderWidth = textView.getResources().getDimension(viewModelBodyVisibleGetValueBoolean0 ? R.dimen.overlay_cta_border : R.dimen.overlay_cta_no_border);
            } else {
                viewModelBodyGetValue = null;
                viewModelIconGetValue = null;
            }
            // 0x62 is the CTA text bit plus the view model and full-invalidate bits.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> viewModelCtaText;
                if (viewModel != null) {
                    viewModelCtaText = viewModel.getCtaText();
                } else {
                    viewModelCtaText = null;
                }
                updateLiveDataRegistration(1, viewModelCtaText);
                if (viewModelCtaText != null) {
                    viewModelCtaTextGetValue = viewModelCtaText.getValue();
                } else {
                    viewModelCtaTextGetValue = null;
                }
            } else {
                viewModelCtaTextGetValue = null;
            }
            // 0x68 is the title bit plus the view model and full-invalidate bits.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
        } else {
            viewModelTitleGetValue = null;
            viewModelCtaTextGetValue = null;
            viewModelBodyGetValue = null;
            viewModelIconGetValue = null;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only when the full-invalidate bit is set, so ordinary value
            // changes do not reset it.
            this.textView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x75L) != 0) {
            // Only the body and icon values and the computed border width are passed. Body
            // visibility reaches the view only through the width it selected.
            BindingUtilsKt.setCtaAppearance(this.textView, viewModelBodyGetValue, viewModelIconGetValue, ctaBorderWidth);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The second argument is passed as null on every call from this binding.
            BindingUtilsKt.setCtaText(this.textView, viewModelCtaTextGetValue, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        BannerOverlayItemActionViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onAnchorClicked();
        }
    }

    /**
     * Each bit below marks one input as stale. The constructor's invalidateAll replaces this
     * all-ones start value with 0x40 before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.body
        flag 1 (0x2L): viewModel.ctaText
        flag 2 (0x4L): viewModel.bodyVisible
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(viewModel.bodyVisible.getValue()) ? @dimen/overlay_cta_border : @dimen/overlay_cta_no_border
        flag 8 (0x100L): safeUnbox(viewModel.bodyVisible.getValue()) ? @dimen/overlay_cta_border : @dimen/overlay_cta_no_border
    flag mapping end*/
}
