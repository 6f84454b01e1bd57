/*
 * Binds a BottomCardsViewModel to a title text view and two LinearLayout containers, and watches
 * the model's visible and title LiveData. setViewModel, the two LiveData callbacks and
 * invalidateAll each set a bit in dirtyFlags and then ask for a rebind. executeBindings takes
 * those bits and clears them, then updates only the view properties whose masks they hit. Bit 1
 * marks a change to visible, bit 2 a change to title, bit 4 a new view model and bit 8 a full
 * refresh. A new view model or a full refresh therefore redoes both the title text and its
 * visibility.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.presentation.bottom_cards.BottomCardsViewModel;

public class BottomCardsBinding2 extends BottomCardsBinding {
    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatTextView titleView;
    // holds the last bitmask
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the cardsContainer view at slot 2 of the bindings array, so mapBindings finds it by
        // its id rather than by a binding tag.
        sViewsWithIds.put(R.id.cardsContainer, 2);
    }

    public BottomCardsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views into an array that the private constructor then splits
        // up by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BottomCardsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two observer slots that executeBindings fills with
        // updateLiveDataRegistration(0, …) and updateLiveDataRegistration(1, …).
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (LinearLayout) bindings[2]);
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views, so they don't stay
        // on the views.
        this.firstCardsContainer.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the starting value of -1 with bit 8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed. Bit 8 alone passes every mask that
            // executeBindings tests (15, 13 and 14), so any bits already pending add nothing.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set after the last pass ran.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the only variable id this layout accepts. Any other id returns false, so the
        // caller can tell the variable was not bound.
        if (23 == variableId) {
            setViewModel((BottomCardsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BottomCardsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is part of both masks 13 and 14, so the next pass re-reads both LiveData
            // fields from the new model and moves the observers onto them.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration: 0 is visible and 1 is title. Any other id returns false, and
        // no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelTitle((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVisible(LiveData<Boolean> viewModelVisible, int fieldId) {
        // Only a BR._all notification marks the field dirty. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int titleViewViewModelTitleEmpty = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while binding
            // is under way sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BottomCardsViewModel viewModel = this.viewModel;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        String viewModelTitleGet = null;
        String titleViewViewModelTitleEmptyViewStringBottomCardsTitleViewModelTitleGet = null;
        if ((dirtyFlags & 15) != 0) {
            LiveData<Boolean> viewModelVisible;
            LiveData<String> viewModelTitle;
            // 13 is 1|4|8, meaning visible changed, the model was replaced or everything was
            // invalidated. A change to title alone (bit 2) skips this block.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    viewModelVisible = viewModel.visible;
                } else {
                    viewModelVisible = null;
                }
                // Points slot 0 at the current visible LiveData. With no view model, null is
                // registered, so the old LiveData stops driving this binding.
                updateLiveDataRegistration(0, viewModelVisible);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // hides the title.
                boolean viewModelVisibleGet = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
                if ((dirtyFlags & 13) != 0) {
                    if (viewModelVisibleGet) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                if (viewModelVisibleGet) {
                    viewModelVisibleViewGONEViewVISIBLE = 0;
                } else {
                    viewModelVisibleViewGONEViewVISIBLE = 8;
                }
            }
            // 14 is 2|4|8: title changed, the model was replaced or everything was invalidated.
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
                // A null value, including the case of no LiveData at all, selects the
                // string-resource fallback in the block below.
                if (viewModelTitleGet == null) {
                    titleViewViewModelTitleEmpty = 1;
                }
                if ((dirtyFlags & 14) != 0) {
                    if (titleViewViewModelTitleEmpty != 0) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
            }
        }
        // Example: title LiveData emits "Promo", so dirtyFlags is 2. 14&2 is nonzero, so the text
        // becomes "Promo". 13&2 is 0, so the visibility is left as it was.
        if ((14 & dirtyFlags) != 0) {
            // without a title from the view model the default one is shown
            if (titleViewViewModelTitleEmpty != 0) {
                // The fallback text is read through titleView's own Resources, so it follows the
                // view's current configuration.
                titleViewViewModelTitleEmptyViewStringBottomCardsTitleViewModelTitleGet = this.titleView.getResources().getString(R.string.bottom_cards_title);
            } else {
                titleViewViewModelTitleEmptyViewStringBottomCardsTitleViewModelTitleGet = viewModelTitleGet;
            }
            TextViewBindingAdapter.setText(this.titleView, titleViewViewModelTitleEmptyViewStringBottomCardsTitleViewModelTitleGet);
        }
        // Only titleView's visibility is bound. The card containers are never shown or hidden
        // here.
        if ((dirtyFlags & 13) != 0) {
            this.titleView.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
    }
}
