/*
 * Binds a BannerOverlayItemViewModel to a card with text labels, an icon and a background view,
 * observing seven LiveData values from the model and handling clicks on the primary label. Each
 * setter or LiveData change ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, reads only the values whose masks are touched, derives
 * visibilities, and writes only the views those masks cover. Header, description and toggle
 * visibility depend on more than one value, so their masks combine bits, and derived bits added
 * during a pass decide which follow-up reads run. A click on the primary label calls
 * toggleExpanded on the current view model.
 */
package it.vodafone.my190.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;
import com.lorrania.mva10.framework.utils.BindingAdapters;

import it.vodafone.my190.R;
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemViewModel;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.mynews.bindingAdapters.MyVfNewsBASpannableTextKt;

public class OverlayItemBindingImpl extends OverlayItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are found by id; 8 and 9 are their slots in the array that
     * mapBindings fills, which the constructor casts to the divider View and the Barrier.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.barrier2, 9);
    }
    // listeners
    private final View.OnClickListener mCallback2;
    // dirty flags: 0x1-0x40 the observed LiveData fields, 0x80 the view model, 0x100 a full rebind
    private long mDirtyFlags = -1L;

    public OverlayItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills ten slots from root: slots 0 to 7 by binding tag, and slots 8 and 9
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OverlayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData observer slots; onFieldChange receives the same slot
        // numbers, 0 to 6, that executeBindings registers.
        super(bindingComponent, root, 7
            , (Barrier) bindings[9]
            , (View) bindings[8]
            , (View) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        // The binding tags are only needed while mapping, so they are cleared once every view has
        // been found.
        this.alertBackground.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.cardView.setTag(null);
        this.descriptionText.setTag(null);
        this.footnoteText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // This runs after mCallback2 exists because the first pass, driven by the 0x100 bit set
        // here, attaches that listener to primaryLabel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x100 is part of every mask executeBindings tests, so
                // this one bit makes the next pass refresh every view and replaces any narrower
                // bits already pending.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last change; the initial -1
            // also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 60 is the variable id for viewModel; any other id returns false so the caller knows this
        // layout has no such variable.
        if (60 == variableId) {
            setViewModel((BannerOverlayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BannerOverlayItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x80 is part of every value mask, so a new model makes the next pass re-read and
            // re-register all seven LiveData from it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 canSwitch, 1 expanded, 2
        // description, 3 header, 4 footer, 5 icon, 6 subtitle; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCanSwitch((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeModelExpanded((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeModelDescription((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeModelHeader((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeModelFooter((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeModelIcon((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeModelSubtitle((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCanSwitch(MutableLiveData ModelCanSwitch, int fieldId) {
        // Only the BR._all id marks the bit, and returning true tells the caller a rebind is
        // needed; the other six handlers follow the same rule with their own bit.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelExpanded(MutableLiveData ModelExpanded, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescription(MutableLiveData ModelDescription, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHeader(MutableLiveData ModelHeader, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFooter(MutableLiveData ModelFooter, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIcon(MutableLiveData ModelIcon, int fieldId) {
        // The icon bit 0x20 is read only by the icon resource mask 0x1a0.
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubtitle(MutableLiveData ModelSubtitle, int fieldId) {
        if (fieldId == it.vodafone.my190.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass; bits ORed into dirtyFlags below stay
            // local to this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BannerOverlayItemViewModel viewModel = mViewModel;
        // 8 is the value of View.GONE; it is used for the description label.
        int gone = 8;
        Boolean expandedValue;
        String description;
        int toggleVisibility;
        int iconResource;
        int subtitleVisibility;
        boolean canSwitch;
        String toggleTitle;
        int backgroundVisibility;
        boolean cannotSwitch;
        String subtitle;
        boolean descriptionEmpty;
        String footer;
        LiveData expandedData;
        LiveData headerData;
        String header;
        int footerVisibility;
        // 0x1ff covers the seven LiveData bits, the model bit and the full-rebind bit; when none
        // is set every local takes a default and no setter below runs.
        if ((0x1ffL & dirtyFlags) != 0L) {
            // 0x189 also re-reads canSwitch when the header changes, because header visibility at
            // the end depends on both values.
            long canSwitchFlags = dirtyFlags & 0x189L;
            if (canSwitchFlags != 0L) {
                LiveData canSwitchData;
                if (viewModel != null) {
                    // read viewModel.canSwitch
                    canSwitchData = viewModel.getCanSwitch();
                } else {
                    canSwitchData = null;
                }
                // Registers slot 0 with the current LiveData, replacing any earlier one; a null
                // source clears the slot, so a removed model stops sending updates.
                updateLiveDataRegistration(0, canSwitchData);
                // safeUnbox turns a missing model, missing LiveData or null value into false.
                canSwitch = ViewDataBinding.safeUnbox(canSwitchData != null ? (Boolean) canSwitchData.getValue() : null);
                cannotSwitch = !canSwitch;
                if (canSwitchFlags != 0L) {
                    // The derived bit 0x200 (switching allowed) tells the header step below to
                    // inspect the header text; 0x400 marks the opposite case.
                    if (!canSwitch) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                canSwitch = false;
                cannotSwitch = false;
            }
            // Through 0x182, expanded feeds the toggle title here, and through 0x186 it also feeds
            // the description visibility.
            long expandedFlags = dirtyFlags & 0x182L;
            if (expandedFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.expanded
                    expandedData = viewModel.getExpanded();
                } else {
                    expandedData = null;
                }
                updateLiveDataRegistration(1, expandedData);
                if (expandedData != null) {
                    expandedValue = (Boolean) expandedData.getValue();
                } else {
                    expandedValue = null;
                }
                // A null expanded value counts as collapsed (false).
                boolean expanded = ViewDataBinding.safeUnbox(expandedValue);
                if (expandedFlags != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // The toggle title is a string resource chosen by state: the opened title while
                // expanded, the closed title otherwise.
                toggleTitle = primaryLabel.getResources()
                        .getString(expanded ? R.string.overlay_accordion_opened_button_title
                        : R.string.overlay_accordion_closed_button_title);
            } else {
                toggleTitle = null;
                expandedData = null;
                expandedValue = null;
            }
            // 0x186 includes the expanded bit because the description label visibility depends on
            // both values.
            long descriptionFlags = dirtyFlags & 0x186L;
            if (descriptionFlags != 0L) {
                LiveData descriptionData;
                if (viewModel != null) {
                    // read viewModel.description
                    descriptionData = viewModel.getDescription();
                } else {
                    descriptionData = null;
                }
                updateLiveDataRegistration(2, descriptionData);
                if (descriptionData != null) {
                    description = (String) descriptionData.getValue();
                } else {
                    description = null;
                }
                // A null description is not counted as empty here, so the label can still show
                // when expanded; only "" gives descriptionEmpty true.
                if (description != null) {
                    descriptionEmpty = description.isEmpty();
                } else {
                    descriptionEmpty = false;
                }
                if (descriptionFlags != 0L) {
                    // 0x20000 (text present or null) makes the collapse step below read expanded;
                    // 0x40000 marks an empty string.
                    if (descriptionEmpty) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // 0x184 leaves out the expanded bit: the background, toggle and description text
                // depend only on the text, so toggling expanded alone skips them.
                long descriptionTextFlags = dirtyFlags & 0x184L;
                if (descriptionTextFlags != 0L) {
                    // Unlike the check above, TextUtils.isEmpty treats null as empty, so a null
                    // description also hides the toggle (GONE) and makes the background INVISIBLE,
                    // which keeps its space in the layout.
                    boolean noDescription = TextUtils.isEmpty(description);
                    if (descriptionTextFlags != 0L) {
                        dirtyFlags |= noDescription ? 4259840L : 2129920L;
                    }
                    toggleVisibility = noDescription ? View.GONE : View.VISIBLE;
                    if (noDescription) {
                        backgroundVisibility = View.INVISIBLE;
                    } else {
                        backgroundVisibility = View.VISIBLE;
                    }
                } else {
                    // These zeros are never applied, because the setters for these views use the
                    // same 0x184 mask, which is clear here.
                    toggleVisibility = 0;
                    backgroundVisibility = 0;
                }
            } else {
                toggleVisibility = 0;
                description = null;
                descriptionEmpty = false;
                backgroundVisibility = 0;
            }
            // The header text is re-read only for header or model changes; its visibility is
            // decided later together with canSwitch.
            if ((dirtyFlags & 0x188L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.header
                    headerData = viewModel.getHeader();
                } else {
                    headerData = null;
                }
                updateLiveDataRegistration(3, headerData);
                if (headerData != null) {
                    header = (String) headerData.getValue();
                } else {
                    header = null;
                }
            } else {
                headerData = null;
                header = null;
            }
            long footerFlags = dirtyFlags & 0x190L;
            if (footerFlags != 0L) {
                LiveData footerData;
                if (viewModel != null) {
                    // read viewModel.footer
                    footerData = viewModel.getFooter();
                } else {
                    footerData = null;
                }
                updateLiveDataRegistration(4, footerData);
                if (footerData != null) {
                    footer = (String) footerData.getValue();
                } else {
                    footer = null;
                }
                boolean footerEmpty;
                if (footer != null) {
                    footerEmpty = footer.isEmpty();
                } else {
                    footerEmpty = false;
                }
                if (footerFlags != 0L) {
                    dirtyFlags |= footerEmpty ? 1048576L : 524288L;
                }
                // Only an empty string hides the footer; a null footer leaves it VISIBLE.
                if (footerEmpty) {
                    footerVisibility = View.GONE;
                } else {
                    footerVisibility = View.VISIBLE;
                }
            } else {
                footer = null;
                footerVisibility = 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData iconData;
                if (viewModel != null) {
                    // read viewModel.icon
                    iconData = viewModel.getIcon();
                } else {
                    iconData = null;
                }
                updateLiveDataRegistration(5, iconData);
                // A null icon value unboxes to 0, which is still passed to the image adapter.
                iconResource = ViewDataBinding.safeUnbox(iconData != null ? (Integer) iconData.getValue() : null);
            } else {
                iconResource = 0;
            }
            // The subtitle is shown in descriptionText, under the subtitle and model bits of
            // 0x1c0.
            long subtitleFlags = dirtyFlags & 0x1c0L;
            if (subtitleFlags != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    subtitleData = viewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(6, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
                boolean subtitleEmpty;
                if (subtitle != null) {
                    subtitleEmpty = subtitle.isEmpty();
                } else {
                    subtitleEmpty = false;
                }
                if (subtitleFlags != 0L) {
                    dirtyFlags |= subtitleEmpty ? 16384L : 8192L;
                }
                // As with the footer, only an empty string gives GONE; a null subtitle leaves the
                // label VISIBLE.
                subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
            } else {
                subtitleVisibility = 0;
                subtitle = null;
            }
        } else {
            // Defaults are set only so every local is assigned; none of them reaches a view,
            // because every setter mask is clear.
            iconResource = 0;
            subtitleVisibility = 0;
            footerVisibility = 0;
            toggleVisibility = 0;
            backgroundVisibility = 0;
            toggleTitle = null;
            subtitle = null;
            description = null;
            footer = null;
            canSwitch = false;
            headerData = null;
            header = null;
            cannotSwitch = false;
            expandedValue = null;
            descriptionEmpty = false;
            expandedData = null;
        }
        // the description is hidden while collapsed or when it is empty
        boolean collapsed;
        // Runs only when the description is non-empty or null (bit 0x20000); the label then stays
        // shown only while expanded. For example, "Info" with expanded false gives collapsed true,
        // so the label is GONE.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (viewModel != null) {
                // expanded must be read again here: when only the description changed (0x4), the
                // expanded section above is skipped and expandedData is null.
                expandedData = viewModel.getExpanded();
            }
            updateLiveDataRegistration(1, expandedData);
            // Falls back to expandedValue from the section above when there is no LiveData.
            boolean expanded = ViewDataBinding.safeUnbox(expandedData != null ? (Boolean) expandedData.getValue() : expandedValue);
            if ((dirtyFlags & 0x182L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            collapsed = !expanded;
        } else {
            collapsed = false;
        }
        // the header is hidden when switching is not possible or when it is empty
        boolean headerEmpty;
        // The header text is inspected only when switching is allowed (0x200); otherwise
        // headerEmpty starts false and is forced true below.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                headerData = viewModel.getHeader();
            }
            updateLiveDataRegistration(3, headerData);
            if (headerData != null) {
                header = (String) headerData.getValue();
            }
            // A null header is not empty, so with canSwitch true the title stays VISIBLE.
            if (header != null) {
                headerEmpty = header.isEmpty();
            } else {
                headerEmpty = false;
            }
        } else {
            headerEmpty = false;
        }
        long canSwitchFlags = dirtyFlags & 0x189L;
        int headerVisibility;
        // For example, canSwitch false forces headerEmpty true, so the title is GONE whatever its
        // text; canSwitch true with header "" also gives GONE.
        if (canSwitchFlags != 0L) {
            if (cannotSwitch) {
                headerEmpty = true;
            }
            if (canSwitchFlags != 0L) {
                dirtyFlags |= headerEmpty ? 4096L : 2048L;
            }
            if (headerEmpty) {
                headerVisibility = View.GONE;
            } else {
                headerVisibility = View.VISIBLE;
            }
        } else {
            headerVisibility = 0;
        }
        long descriptionFlags = dirtyFlags & 0x186L;
        int descriptionVisibility;
        // An empty description forces collapsed, so the label is GONE even while expanded; the
        // result is VISIBLE (0) only when not collapsed.
        if (descriptionFlags != 0L) {
            if (descriptionEmpty) {
                collapsed = true;
            }
            if (descriptionFlags != 0L) {
                dirtyFlags |= collapsed ? 16777216L : 8388608L;
            }
            descriptionVisibility = !collapsed ? 0 : gone;
        } else {
            descriptionVisibility = 0;
        }
        // Each setter block below runs only for its own mask, so a change to one LiveData rewrites
        // only the views that depend on it.
        if ((dirtyFlags & 0x184L) != 0L) {
            this.alertBackground.setVisibility(backgroundVisibility);
            this.primaryLabel.setVisibility(toggleVisibility);
            // The description text goes through the HTML text adapter into secondaryLabel, while
            // its visibility is set separately under 0x186.
            MyVfNewsBASpannableTextKt.setHtmlText(this.secondaryLabel, description);
        }
        // The click listener depends on no value, so it is attached only on a full rebind.
        if ((0x100L & dirtyFlags) != 0L) {
            this.primaryLabel.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryLabel, toggleTitle);
        }
        if ((dirtyFlags & 0x186L) != 0L) {
            this.secondaryLabel.setVisibility(descriptionVisibility);
        }
        if ((0x188L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, header);
        }
        if ((dirtyFlags & 0x189L) != 0L) {
            this.titleText.setVisibility(headerVisibility);
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            BindingAdapters.bindImageResource(this.iconImage, iconResource);
        }
        // Icon visibility follows canSwitch alone (0x181), separately from the icon resource
        // (0x1a0).
        if ((0x181L & dirtyFlags) != 0L) {
            com.lorrania.foundation.utils.BindingAdapters.setVisible(this.iconImage, canSwitch);
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            this.descriptionText.setVisibility(subtitleVisibility);
            // The subtitle text goes through the same HTML text adapter into descriptionText.
            MyVfNewsBASpannableTextKt.setHtmlText(this.descriptionText, subtitle);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.footnoteText, footer);
            this.footnoteText.setVisibility(footerVisibility);
        }
    }

    /**
     * The callback id and view arguments are not read, since primaryLabel is the only view given
     * this listener.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        BannerOverlayItemViewModel viewModel = mViewModel;
        // The model is read into a local once, so the null check and the call use the same
        // instance; with no model the click does nothing.
        if (viewModel != null) {
            viewModel.toggleExpanded();
        }
    }
}
