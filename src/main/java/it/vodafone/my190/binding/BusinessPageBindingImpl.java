/*
 * Binds a BusinessPageViewModel's five String LiveData fields (action, subtitle, description,
 * title, content) to text views, and sends clicks on three of those views back to the model. Each
 * LiveData callback sets its own bit in dirtyFlags: 1 action, 2 subtitle, 4 description, 8 title,
 * 16 content. setViewModel adds bit 32 and invalidateAll sets bit 64. executeBindings snapshots
 * the bits and, for each field, reads and sets the text only when its bit, 32 or 64 is present.
 * Clicks come back through onItemClick as ids 1 to 3, which it turns into calls on the current
 * model.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.login.business.BusinessPageViewModel;

public class BusinessPageBindingImpl extends BusinessPageBinding implements ItemClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view carries a binding tag, so mapBindings needs no id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final NestedScrollView contentScroll;
    /**
     * Each listener is an ItemClickListener that calls onItemClick with a fixed id: 3 for this
     * one, 1 for the action listener and 2 for the primary listener.
     */
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener primaryClickListener;
    // holds the last bitmask
    private long dirtyFlags;

    public BusinessPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects six views: slot 0 is the NestedScrollView root, slot 1 content, slot 2 action
        // button, slot 3 description, slot 4 title and slot 5 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BusinessPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches the five LiveData slots, numbered 0 to 4, in
        // onFieldChange.
        super(bindingComponent, root, 5, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.actionButton.setTag(null);
        this.contentScroll = (NestedScrollView) bindings[0];
        this.contentScroll.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        this.secondaryClickListener = new ItemClickListener(this, 3);
        this.actionClickListener = new ItemClickListener(this, 1);
        this.primaryClickListener = new ItemClickListener(this, 2);
        // Turns the starting value of -1 into bit 64 and schedules the first bind, which also
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 64 is part of every text mask and of the
            // listener mask.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 23 is the only variable id handled. Any other id returns false.
        if (23 == variableId) {
            setViewModel((BusinessPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BusinessPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every text mask (97, 98, 100, 104, 112), so a new model refreshes all
            // five texts and moves every observer onto its LiveData.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument of the updateLiveDataRegistration calls in
        // executeBindings. Any other id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAction((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelDescription((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelContent((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAction(LiveData<String> viewModelAction, int fieldId) {
        // Each of the five change handlers sets only its own bit, and only for BR._all. Returning
        // true makes the base class schedule a rebind.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(LiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(LiveData<String> viewModelDescription, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(LiveData<String> viewModelContent, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String actionText;
        String subtitleText;
        String descriptionText;
        String titleText;
        String contentText;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change during binding
            // schedules a new pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BusinessPageViewModel viewModel = this.viewModel;
        // 127 is all seven bits. With none set, every text variable is left null, and the setText
        // calls below are skipped because their masks miss.
        if ((dirtyFlags & 127) != 0) {
            LiveData<String> viewModelAction;
            LiveData<String> viewModelSubtitle;
            LiveData<String> viewModelDescription;
            LiveData<String> viewModelTitle;
            LiveData<String> viewModelContent;
            // 97 is 1|32|64. Masks 98, 100, 104 and 112 follow the same pattern for subtitle,
            // description, title and content.
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    viewModelAction = viewModel.action;
                } else {
                    viewModelAction = null;
                }
                // Moves slot 0's observer onto the current action LiveData. Passing null when
                // there is no view model stops observing the previous one.
                updateLiveDataRegistration(0, viewModelAction);
                if (viewModelAction != null) {
                    actionText = viewModelAction.getValue();
                } else {
                    // With no LiveData the text becomes null, and that null is passed to setText
                    // for the action button.
                    actionText = null;
                }
            } else {
                actionText = null;
            }
            if ((dirtyFlags & 98) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                updateLiveDataRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitleText = viewModelSubtitle.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 100) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.description;
                } else {
                    viewModelDescription = null;
                }
                updateLiveDataRegistration(2, viewModelDescription);
                if (viewModelDescription != null) {
                    descriptionText = viewModelDescription.getValue();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            if ((dirtyFlags & 104) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    titleText = viewModelTitle.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 112) != 0) {
                if (viewModel != null) {
                    viewModelContent = viewModel.content;
                } else {
                    viewModelContent = null;
                }
                updateLiveDataRegistration(4, viewModelContent);
                if (viewModelContent != null) {
                    contentText = viewModelContent.getValue();
                } else {
                    contentText = null;
                }
            } else {
                contentText = null;
            }
        } else {
            contentText = null;
            actionText = null;
            subtitleText = null;
            titleText = null;
            descriptionText = null;
        }
        // The listeners are final, so they are attached only on a full invalidation. Later model
        // swaps keep them, because the callbacks read this.viewModel at click time.
        if ((dirtyFlags & 64) != 0) {
            this.titleView.setOnClickListener(this.primaryClickListener);
            this.subtitleView.setOnClickListener(this.secondaryClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        // Example: title emits a value, so dirtyFlags is 8. Only 104&8 is nonzero, so only
        // titleView's text is set, and the other four views are left alone.
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.contentView, contentText);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        boolean viewModelNotNull = true;
        BusinessPageViewModel businessPageViewModel;
        // The ids come from the listeners built in the constructor: 1 is the action button, 2 the
        // title view (primary) and 3 the subtitle view (secondary). Any other id does nothing.
        switch (position) {
            case 1:
                businessPageViewModel = this.viewModel;
                // A click that arrives before a view model is set is ignored rather than
                // dereferencing null.
                if (businessPageViewModel == null) {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    businessPageViewModel.onActionClicked();
                    return;
                }
                return;
            case 2:
                businessPageViewModel = this.viewModel;
                if (businessPageViewModel == null) {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    businessPageViewModel.onPrimaryClicked();
                    return;
                }
                return;
            case 3:
                businessPageViewModel = this.viewModel;
                if (businessPageViewModel == null) {
                    viewModelNotNull = false;
                }
                if (viewModelNotNull) {
                    businessPageViewModel.onSecondaryClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
