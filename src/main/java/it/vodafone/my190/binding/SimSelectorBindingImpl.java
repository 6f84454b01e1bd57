/*
 * Binds a SimSelectorViewModel to a selector header with a title, a subtitle, an icon and a
 * recycler. The title and subtitle are LiveData observed as local fields 0 and 1. Their changes, a
 * new view model and invalidateAll set bits in mDirtyFlags, which executeBindings takes, re-reads
 * and applies, falling back to string resources for null values. Clicks on the icon and on the
 * whole body both come back through onItemClick and ask the view model to refresh.
 */
package it.vodafone.my190.binding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import it.vodafone.my190.R;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.callback.ItemClickListener;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModel;
import it.vodafone.my190.presentation.view.MyVodafoneTextView;

public class SimSelectorBindingImpl extends SimSelectorBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Body and recycler are found by id in slots 4 and 5; slots 0 to 3 hold the tagged views,
        // and slot 0 serves as menuSelectorBody.
        sViewsWithIds.put(R.id.sim_selector_body, 4);
        sViewsWithIds.put(R.id.menu_sim_selector_recyclerview, 5);
    }

    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * The two listeners differ only in source id: mCallback1 (id 2) goes on selectorIcon,
     * mCallback2 (id 1) on menuSelectorBody.
     */
    private final View.OnClickListener mCallback2;
    // variables
    private long mDirtyFlags = -1L;

    public SimSelectorBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6,
                sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("UnusedDeclaration")
    private SimSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields, the title and subtitle LiveData.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[5]            //menu_sim_selector_recyclerview
                , (ConstraintLayout) bindings[4]        //sim_selector_body
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (MyVodafoneTextView) bindings[3]
                , (MyVodafoneTextView) bindings[1]
        );
        this.selectorIcon.setTag(null);
        this.menuSelectorBody.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 2);
        mCallback2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x01 title LiveData, 0x02 subtitle LiveData, 0x08 view model, 0x10 full invalidation;
     * 0x04 is not used, and 0x10 alone hits every mask below.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Id 12 goes to setAppViewModel and 23 to setViewModel; any other id returns false.
        if (12 == variableId) {
            setAppViewModel((AppViewModel) variable);
        } else if (23 == variableId) {
            setViewModel((SimSelectorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppViewModel(AppViewModel appViewModel) {
        // Only stores the reference; executeBindings never reads it, so no rebind is requested.
        this.mAppViewModel = appViewModel;
    }

    @Override
    public void setViewModel(SimSelectorViewModel viewModel) {
        // 0x08 is in both the title mask 0x19 and the subtitle mask 0x1a but not in the 0x10
        // listener check.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnvironmentTitle(
                        (LiveData<String>) object
                        , fieldId);
            case 1:
                return onChangeEnvironmentSubtitle(
                        (LiveData<String>) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeEnvironmentTitle(LiveData<String> liveData
            , int fieldId) {
        // Only BR._all marks the bit and returns true, which makes the base class request a
        // rebind; other field ids are ignored, in both handlers.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnvironmentSubtitle(LiveData<String> liveData
            , int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelSubtitleIsNull = false;
        String subtitle = null;
        String viewModelTitleGetValue;
        boolean viewModelTitleIsNull;
        String viewModelSubtitleGetValue;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimSelectorViewModel viewModel = this.viewModel;
        // 0x1b is any of the title, subtitle, view-model or invalidate bits.
        if ((0x1bL & dirtyFlags) != 0) {  // read viewModel
            // 0x19 is 0x10 | 0x08 | 0x01.
            if ((dirtyFlags & 0x19L) != 0) {  // read viewModel.getTitle()
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Registers field 0 on the title LiveData; a null view model passes null and drops
                // the registration.
                updateLiveDataRegistration(0, viewModelTitle);
                // read viewModel.getTitle().getValue()
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
                viewModelTitleIsNull = viewModelTitleGetValue == null;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelTitleIsNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                viewModelTitleGetValue = null;
                viewModelTitleIsNull = false;
            }
            // 0x1a is 0x10 | 0x08 | 0x02.
            if ((dirtyFlags & 0x1aL) != 0) {  // read viewModel.getSubtitle()
                LiveData<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(1, viewModelSubtitle);
                // read viewModel.getSubtitle().getValue()
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                } else {
                    viewModelSubtitleGetValue = null;
                }
                // viewModelSubtitleIsNull starts false on every pass and becomes true only here,
                // so a non-null subtitle keeps it false.
                if (viewModelSubtitleGetValue == null) {
                    viewModelSubtitleIsNull = true;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelSubtitleIsNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                viewModelSubtitleGetValue = null;
            }
        } else {
            viewModelSubtitleGetValue = null;
            viewModelTitleGetValue = null;
            viewModelTitleIsNull = false;
        }

        // a missing title or subtitle falls back to the default environment selector texts
        String title = viewModelTitleGetValue;
        // Trace: a title LiveData holding null sets viewModelTitleIsNull, so titleText shows the
        // environment_selector_title resource; any non-null value is shown as it is.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModelTitleIsNull) {
                title = this.titleText.getResources().getString(R.string.environment_selector_title);
            }
        } else {
            // This null is never applied, because the title setter below uses the same 0x19 mask.
            title = null;
        }
        if ((0x1aL & dirtyFlags) != 0) {
            // The subtitle falls back to environment_selector_subtitle the same way, and is
            // applied only under this 0x1a mask.
            subtitle = viewModelSubtitleIsNull ? this.subtitleText.getResources().getString(R.string.environment_selector_subtitle) : viewModelSubtitleGetValue;
        }

        // Listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.selectorIcon.setOnClickListener(mCallback1);
            this.menuSelectorBody.setOnClickListener(mCallback2);
        }
        if ((0x1aL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((0x19L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        SimSelectorViewModel viewModel;
        boolean viewModelNotNull;
        // Both source ids call requestRefresh, so icon and body clicks act the same; any other id,
        // or a null view model, does nothing.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                viewModelNotNull = false;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.requestRefresh();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                viewModelNotNull = false;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.requestRefresh();
                }
                break;
        }
    }
}
