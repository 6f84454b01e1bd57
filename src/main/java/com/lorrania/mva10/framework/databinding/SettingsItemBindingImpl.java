/*
 * Keeps a settings row's views in step with a SettingsItemViewModel. setViewModel and
 * invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings later takes a
 * snapshot of those bits and clears them, reads the title, subtitle, image key and sub-items from
 * the model, and pushes them into the icon, the two text views, the spacer and the RecyclerView.
 * Bit 0x1 means the model was replaced and bit 0x2 means a full refresh. Either bit makes the pass
 * re-read the model, but only 0x2 attaches the list divider.
 */
package com.lorrania.mva10.framework.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.lorrania.foundation.localization.LocalizationBindingAdapters;
import com.lorrania.mva10.framework.BR;
import com.lorrania.mva10.framework.R;
import com.lorrania.mva10.framework.settings.ui.settings.SettingsBindingAdapters;
import com.lorrania.mva10.framework.utils.BindingAdapters;

public class SettingsItemBindingImpl extends SettingsItemBinding  {

    /**
     * Both are null, so mapBindings has no included layouts to expand and no views looked up by id
     * alone; all six views come from the layout's own bound views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x2
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root layout and the spacer are private here because the base class exposes only the
     * icon, the list and the two text views.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Space spacer;


    public SettingsItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills a six-slot array; the private
        // constructor below takes each view from its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Zero local fields means nothing here is observed, which is why onFieldChange has no
        // work. Slots 4, 5, 3 and 2 go to the base class, while slots 0 and 1 are kept here as
        // root and spacer.
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatImageView) objects[4]
                , (androidx.recyclerview.widget.RecyclerView) objects[5]
                , (android.widget.TextView) objects[3]
                , (android.widget.TextView) objects[2]
        );

        // Clearing each tag removes the marker mapBindings used to find that view, leaving the tag
        // free for other code.
        this.icon.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) objects[0]);
        this.mboundView0.setTag(null);
        this.spacer = ((android.widget.Space) objects[1]);
        this.spacer.setTag(null);
        this.list.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // pass, so the views show a null model until setViewModel is called.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already refreshes everything that a model
                // change (0x1) would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work; this is checked under the same
        // lock the writers use.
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
        // Only BR.viewModel is accepted, and any other id returns false so the caller can tell the
        // variable was not consumed. A value of another type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorrania.mva10.framework.settings.ui.settings.SettingsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.lorrania.mva10.framework.settings.ui.settings.SettingsItemViewModel ViewModel) {
        // The reference is stored before bit 0x1 is set, so the next pass reads the new model; the
        // rebind is scheduled and does not run inline.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a model set during this pass raises fresh bits
        // and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrania.mva10.framework.settings.ui.settings.SettingsItemViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        java.util.ArrayList viewModelSettingsSubItemsViewModelSettingsSubItems = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubTitle = null;
        int viewModelImageVisibility = 0;
        int viewModelTitleVisibility = 0;
        int viewModelSubTitleVisibility = 0;
        int spacerVisibility = 0;

        // Bit 0x1 or 0x2 means the model must be re-read; with a null model every string and the
        // list stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getMainImageKey();
                    // read viewModel.subItems
                    viewModelSettingsSubItemsViewModelSettingsSubItems = viewModel.getSubItems();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubTitle = viewModel.getSubTitle();
                }

                boolean viewModelImageVisible = viewModelImageUrl != null;
                boolean viewModelTitleVisible = viewModelTitle != null;
                boolean viewModelSubTitleVisible = viewModelSubTitle != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelImageVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTitleVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSubTitleVisible) {
                        dirtyFlags |= 0x808L;
                }
                else {
                        dirtyFlags |= 0x404L;
                }
            }

                // A null source string gives GONE, so the view takes no space. For example, a
                // title "a" with a null subtitle gives a visible title and a gone subtitle.
                viewModelImageVisibility = viewModelImageVisible ? View.VISIBLE : View.GONE;
                viewModelTitleVisibility = viewModelTitleVisible ? View.VISIBLE : View.GONE;
                viewModelSubTitleVisibility = viewModelSubTitleVisible ? View.VISIBLE : View.GONE;

                // the spacer is only shown when both the title and the subtitle are present
                boolean spacerVisible = viewModelSubTitleVisible && viewModelTitleVisible;
            if((dirtyFlags & 0x3L) != 0) {
                if(spacerVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // With a null model all four strings are null, so the icon, both texts and the
                // spacer all end up GONE.
                spacerVisibility = spacerVisible ? View.VISIBLE : View.GONE;
        }

            // All fields are written together, so a replaced model never leaves values from the
            // previous one behind; each view's visibility is set before its content.
            if ((dirtyFlags & 0x3L) != 0) {
                    this.icon.setVisibility(viewModelImageVisibility);
                    BindingAdapters.bindDrawableByName(this.icon, viewModelImageUrl);
                    this.spacer.setVisibility(spacerVisibility);
                    // The sub-item list, null included, goes as is to SettingsBindingAdapters,
                    // which decides how the RecyclerView shows it.
                    SettingsBindingAdapters.setSubItems(this.list, viewModelSettingsSubItemsViewModelSettingsSubItems);
                    this.title.setVisibility(viewModelTitleVisibility);
                    LocalizationBindingAdapters.setTextFromKey(this.title, viewModelTitle, null);
                    this.subtitle.setVisibility(viewModelSubTitleVisibility);
                    LocalizationBindingAdapters.setTextFromKey(this.subtitle, viewModelSubTitle, null);
            }
            // Runs only on bit 0x2, that is at construction or after invalidateAll, so setting a
            // new view model does not call addDivider again.
            if ((dirtyFlags & 0x2L) != 0) {
                    SettingsBindingAdapters.addDivider(this.list, AppCompatResources.getDrawable(this.list.getContext(), R.drawable.divider_decorator_shape_item_with_padding));
            }
    }
}
