/*
 * Binds a BannerOverlayItemViewModel to an accordion-style item. Four LiveData fields of the view
 * model, expanded, title, description and subtitle, fill three text views and choose the toggle
 * label and the visibility of each view. Setting the view model or any LiveData change sets bits
 * in a dirty mask; executeBindings takes and clears it, re-registers observers and updates only
 * the views whose masks overlap the dirty bits. Clicks on the accordion toggle come back through
 * ItemClickListener to onItemClick, which passes the tracking source to the view model's
 * toggleExpanded.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.overlay.BannerOverlayItemViewModel;

public class OverlayItemBindingImpl extends OverlayItemBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(it.vodafone.my190.R.id.divider, 5);
        sViewsWithIds.put(it.vodafone.my190.R.id.divider2, 6);
        // Views with an id but no binding expression: the two dividers and the barrier, at indexes
        // 5, 6 and 7 of the eight-entry bindings array.
        sViewsWithIds.put(it.vodafone.my190.R.id.barrier2, 7);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener accordionClickListener;

    // dirty flag: bits 0-3 the view model's live data fields, bit 4 the view model, bit 5 full rebind
    private long mDirtyFlags = -1L;

    public OverlayItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OverlayItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 4 passed to the base is the number of observed LiveData slots; index 0 of the
        // bindings array is the root and indexes 1 to 4 are the text views.
        super(bindingComponent, root, 4
                , (Barrier) bindings[7]
                , (View) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.accordionButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        this.accordionClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so this rebinds all text,
            // visibility and the click listener.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // binding variable id of the view model
            case 23:
                setViewModel((BannerOverlayItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(final BannerOverlayItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 (0x10) is in every view-model mask (0x31, 0x32, 0x34, 0x35, 0x38) but not in
            // 0x20, so a new view model updates all text and visibility without reattaching the
            // listener.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers follow the registrations in executeBindings: 0 expanded, 1 title, 2
        // description, 3 subtitle.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOpened((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelDescription((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOpened(final LiveData<Boolean> ViewModelOpened, final int fieldId) {
        // Changes from the expanded LiveData arrive with BR._all and set bit 0, which reruns the
        // toggle label and the description visibility.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(final LiveData<String> ViewModelTitle, final int fieldId) {
        // Bit 1 reruns only the title text and its visibility.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(final LiveData<String> ViewModelDescription, final int fieldId) {
        // Bit 2 reruns the description text, the toggle visibility and the description visibility.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(final LiveData<String> ViewModelSubtitle, final int fieldId) {
        // Bit 3 reruns only the subtitle text and its visibility.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the mask under the lock leaves changes made during binding for
            // the next pass.
            this.mDirtyFlags = 0;
        }
        final BannerOverlayItemViewModel viewModel = this.viewModel;
        String subtitle = null;
        int descriptionVisibility = 0;
        LiveData<Boolean> viewModelOpened;
        Boolean openedValue;
        String accordionButtonText;
        String description;
        int accordionButtonVisibility;
        boolean descriptionEmpty;
        int subtitleVisibility;
        String title;
        int titleVisibility;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                viewModelOpened = viewModel != null ? viewModel.expanded : null;
                // Registering slot 0 moves observation to the current view model's LiveData, or
                // drops it when there is no view model.
                updateLiveDataRegistration(0, viewModelOpened);
                openedValue = viewModelOpened != null ? viewModelOpened.getValue() : null;
                final boolean opened = ViewDataBinding.safeUnbox(openedValue);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (opened) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // safeUnbox turns a null view model, LiveData or value into false, so the closed
                // label is shown by default.
                if (opened) {
                    accordionButtonText = this.accordionButton.getResources().getString(it.vodafone.my190.R.string.overlay_accordion_opened_button_title);
                } else {
                    accordionButtonText = this.accordionButton.getResources().getString(it.vodafone.my190.R.string.overlay_accordion_closed_button_title);
                }
            } else {
                accordionButtonText = null;
                viewModelOpened = null;
                openedValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                final LiveData<String> viewModelTitle = viewModel != null ? viewModel.title : null;
                updateLiveDataRegistration(1, viewModelTitle);
                title = viewModelTitle != null ? viewModelTitle.getValue() : null;
                // Only a non-null empty title hides the view: "" gives GONE, while null gives
                // VISIBLE with null text.
                final boolean titleEmpty = title != null ? title.isEmpty() : false;
                if ((dirtyFlags & 0x32L) != 0) {
                    if (titleEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            } else {
                title = null;
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                final LiveData<String> viewModelDescription = viewModel != null ? viewModel.description : null;
                updateLiveDataRegistration(2, viewModelDescription);
                description = viewModelDescription != null ? viewModelDescription.getValue() : null;
                // The toggle visibility uses TextUtils.isEmpty, which treats null as empty, so
                // with no description the toggle is GONE; 0x34 leaves out bit 0 because expanded
                // does not affect it.
                if ((dirtyFlags & 0x34L) != 0) {
                    final boolean descriptionBlank = TextUtils.isEmpty(description);
                    if ((dirtyFlags & 0x34L) != 0) {
                        if (descriptionBlank) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    accordionButtonVisibility = descriptionBlank ? View.GONE : View.VISIBLE;
                } else {
                    accordionButtonVisibility = 0;
                }
                // Unlike the toggle check, this is false for a null description, so null alone
                // does not hide the description.
                descriptionEmpty = description != null ? description.isEmpty() : false;
                if ((dirtyFlags & 0x35L) != 0) {
                    if (descriptionEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                description = null;
                accordionButtonVisibility = 0;
                descriptionEmpty = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                final LiveData<String> viewModelSubtitle = viewModel != null ? viewModel.subtitle : null;
                updateLiveDataRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    subtitle = viewModelSubtitle.getValue();
                }
                // As with the title, a null subtitle stays VISIBLE and only an empty string gives
                // GONE.
                final boolean subtitleEmpty = subtitle != null ? subtitle.isEmpty() : false;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (subtitleEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
            } else {
                subtitle = null;
                subtitleVisibility = 0;
            }
        } else {
            accordionButtonText = null;
            subtitle = null;
            title = null;
            description = null;
            viewModelOpened = null;
            openedValue = null;
            subtitleVisibility = 0;
            accordionButtonVisibility = 0;
            descriptionEmpty = false;
            titleVisibility = 0;
        }

        // the description is hidden while the accordion is closed or the description is empty
        boolean hideDescription;
        // 0x1000 is set above only when the description bits are dirty and the description is not
        // an empty string; visibility then depends on expanded. It is read and registered again
        // here because the first block is skipped when only bit 2 is dirty.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                viewModelOpened = viewModel.expanded;
            }
            updateLiveDataRegistration(0, viewModelOpened);
            // A missing LiveData or null value unboxes to false, so hideDescription becomes true;
            // for example, expanded true gives false and the description can show.
            hideDescription = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelOpened != null ? viewModelOpened.getValue() : openedValue)));
        } else {
            hideDescription = false;
        }
        // An empty description forces hideDescription true whatever expanded holds; when it stays
        // false, descriptionVisibility keeps its initial 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x35L) != 0) {
            if (descriptionEmpty) {
                hideDescription = true;
            }
            if ((dirtyFlags & 0x35L) != 0) {
                if (hideDescription) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (hideDescription) {
                descriptionVisibility = View.GONE;
            }
        }

        // Attached only on a full rebind, so the same listener stays in place across view model
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.accordionButton.setOnClickListener(accordionClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.accordionButton, accordionButtonText);
        }
        // The description string and the toggle visibility share the 0x34 mask and are applied
        // together; the description text goes to titleText.
        if ((dirtyFlags & 0x34L) != 0) {
            this.accordionButton.setVisibility(accordionButtonVisibility);
            TextViewBindingAdapter.setText(this.titleText, description);
        }
        // This visibility uses 0x35 because it depends on both the description and expanded (bit
        // 0).
        if ((dirtyFlags & 0x35L) != 0) {
            this.titleText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        // The title string and its visibility are applied to descriptionText.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, title);
            this.descriptionText.setVisibility(titleVisibility);
        }

    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, View v) {
        // Acts only when a view model is set and getTrackingSource returns a LiveData; that
        // LiveData's current value, which may be null, is passed to toggleExpanded.
        final BannerOverlayItemViewModel viewModel = this.viewModel;
        final boolean hasViewModel = (viewModel != null);
        if (hasViewModel) {
            final LiveData<String> callbackArg_0 = viewModel.getTrackingSource();
            final boolean hasTrackingSource = callbackArg_0 != null;
            if (hasTrackingSource) {
                viewModel.toggleExpanded(callbackArg_0.getValue());
            }
        }
    }
}
