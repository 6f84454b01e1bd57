/*
 * Binds one counters-list item: a chart model and a counters view model become texts,
 * visibilities, paddings, card colour and elevation, and the contents of two RecyclerViews. Each
 * setter stores its variable, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears all bits in one step and rewrites only the views whose
 * inputs changed. Chart-derived views follow the chart model or a full rebind, while the banner
 * row and button visibility also follow the view model. The button's click listener is attached
 * once, on a full rebind, and forwards clicks to the view model with the current chart model.
 */
package it.vodafone.my190.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.my190.R;
import it.vodafone.my190.counters.counterslist.CountersListFragment;
import it.vodafone.my190.counters.counterslist.CountersListViewModel;
import it.vodafone.my190.domain.counters.model.ChartModel;
import it.vodafone.my190.generated.callback.OnClickListener;
import it.vodafone.my190.model.net.counters.model.Counter;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.utils.BindingUtilsKt;
import it.vodafone.my190.utils.StringUtils;

public class ItemCountersListBindingImpl extends ItemCountersListBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to binding slots for views found by id rather than by a layout tag;
     * passionsTitle fills slot 12 of the 13-slot array.
     */
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.passionsTitle, 12);
    }

    // dirty flags: 0x1 chart model, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;
    /**
     * Root FrameLayout from slot 0; its bottom padding receives the card padding chosen from the
     * passion flag.
     */
    private final FrameLayout mboundView0;
    /**
     * Taken from slot 2, not slot 1; its bottom padding depends on whether the banner button is
     * shown.
     */
    private final ConstraintLayout mboundView1;
    /**
     * The one click callback, created in the constructor and attached to totalText on a full
     * rebind.
     */
    private final View.OnClickListener mCallback2;

    public ItemCountersListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 13 bound views into an array, then delegates to the private
        // constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIndexMap));
    }

    private ItemCountersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here decides which view each superclass field receives, so a change to
        // the layout's views must be matched in these casts.
        super(bindingComponent, root, 0, (View) bindings[9], (TextView) bindings[10],
                (TextView) bindings[3], (AppCompatTextView) bindings[5],
                (TextView) bindings[4], (View) bindings[6], (CardView) bindings[1],
                (TextView) bindings[12], (RecyclerView) bindings[7],
                (RecyclerView) bindings[8], (TextView) bindings[11]
        );
        // Tags were needed only to locate the views, so each one is cleared once the view is held
        // in a field.
        this.divider.setTag(null);
        this.unitText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        this.bottomDivider.setTag(null);
        this.cardView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.barsRecyclerView.setTag(null);
        this.legendRecyclerView.setTag(null);
        this.totalText.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings writes every view, the click
        // listener included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x8 alone; every mask tested in executeBindings (0xd,
            // 9 and 8) contains 0x8, so each group of views is written.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the initial -1 that is present before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout has no such variable; 4
        // and 27 are also the ids the matching setters notify.
        if (4 == variableId) {
            setChartModel((ChartModel) variable);
        } else if (47 == variableId) {
            setCount((Integer) variable);
        } else if (27 == variableId) {
            setViewModel((CountersListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChartModel(ChartModel chartModel) {
        // The field is written outside the lock and only the dirty bit inside it; the rebind reads
        // the field after it has taken the bits.
        this.mChartModel = chartModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(CountersListViewModel viewModel) {
        this.mCountersListViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so this call on its
     * own changes nothing on screen.
     */
    public void setCount(int count) {
        this.mCount = count;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass was given a local field count of 0), so
        // no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a setter running during the bind
        // sets bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChartModel chartModel = mChartModel;
        CountersListViewModel countersListViewModel = mCountersListViewModel;
        String chartTitle = null;
        boolean buttonShown = false;
        float cardPadding;
        int cardColor;
        boolean isPassion;
        int buttonVisibility;
        int cardElevation;
        String buttonText;
        boolean passion;
        String bannerLabel;
        String chartValue;
        int bannerVisibility;
        int detailsVisibility;

        // 0xd means chart model, view model or full rebind; if none of these is pending, no view
        // is touched.
        if ((dirtyFlags & 0xdL) != 0L) {
            // 9 means chart model or full rebind; the chart-only values below are computed just in
            // that case and written under the same mask further down.
            long chartDirty = dirtyFlags & 9L;
            bannerVisibility = View.GONE;
            if (chartDirty != 0L) {
                String title;
                String value;
                Counter.Banner banner;
                boolean modelPassion;
                // A null chart model gives null texts and counts as a non-passion item, so the
                // details views stay visible.
                if (chartModel != null) {
                    title = chartModel.getTitle();
                    value = chartModel.getValue();
                    banner = chartModel.getBanner();
                    modelPassion = chartModel.isPassion();
                } else {
                    title = null;
                    value = null;
                    banner = null;
                    modelPassion = false;
                }
                chartValue = Utils.formatValue(value);
                passion = ViewDataBinding.safeUnbox(modelPassion);
                if (chartDirty != 0L) {
                    dirtyFlags |= passion ? 524288L : 262144L;
                }
                String bannerRawText = null;
                if (banner != null) {
                    bannerRawText = banner.getText();
                    buttonText = banner.getAnchorText();
                } else {
                    buttonText = null;
                }
                // Passion items hide the title, value, subtitle and bottom divider; every other
                // item shows them.
                detailsVisibility = passion ? View.GONE : View.VISIBLE;
                bannerLabel = StringUtils.formatText(bannerRawText);
                chartTitle = title;
            } else {
                bannerLabel = null;
                buttonText = null;
                chartValue = null;
                detailsVisibility = View.VISIBLE;
                passion = false;
            }
            // Read again outside the chart branch because a pass triggered only by the view model
            // still needs it for the bottom padding.
            if (chartModel != null) {
                isPassion = chartModel.isPassion();
            } else {
                isPassion = false;
            }
            boolean bannerShown;
            // Both answers come from the view model about the current chart model; without a view
            // model the banner row and the button stay GONE.
            if (countersListViewModel != null) {
                buttonShown = countersListViewModel.isBannerComplete(chartModel);
                bannerShown = countersListViewModel.hasBannerDescription(chartModel);
            } else {
                bannerShown = false;
                buttonShown = false;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= buttonShown ? 32L : 16L;
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                dirtyFlags |= buttonShown ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= bannerShown ? 32768L : 16384L;
            }
            long paddingDirty = dirtyFlags & 9L;
            // Example: a non-passion item gets banner_text_margin_textandbutton as the root's
            // bottom padding, and a passion item gets no_margin.
            if (paddingDirty != 0L) {
                if (paddingDirty != 0L) {
                    dirtyFlags |= !isPassion ? 128L : 64L;
                }
                Resources resources = this.mboundView0.getResources();
                cardPadding = !isPassion ? resources.getDimension(R.dimen.banner_text_margin_textandbutton)
                        : resources.getDimension(R.dimen.no_margin);
            } else {
                cardPadding = 0.0F;
            }
            buttonVisibility = buttonShown ? View.VISIBLE : View.GONE;
            // bannerVisibility starts as GONE and becomes VISIBLE only when hasBannerDescription
            // is true; it drives the divider and unitText.
            if (bannerShown) {
                bannerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= isPassion ? 131584L : 65792L;
            }
            // 0x1000 marks a non-passion item; the bottom-padding choice below is made only when
            // this bit is set.
            if ((dirtyFlags & 0xdL) != 0L) {
                if (isPassion) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                // Passion cards lie flat on a transparent background; all others get elevation 10
                // on white.
                cardElevation = isPassion ? 0 : 10;
                cardColor = ViewDataBinding.getColorFromResource(this.cardView,
                        isPassion ? R.color.transparent : android.R.color.white);
            } else {
                cardElevation = 0;
                cardColor = 0;
            }
        } else {
            chartValue = null;
            bannerLabel = null;
            buttonText = null;
            isPassion = false;
            buttonVisibility = 0;
            cardElevation = 0;
            passion = false;
            bannerVisibility = 0;
            cardColor = 0;
            detailsVisibility = 0;
            cardPadding = 0.0F;
        }
        // Worked case: a non-passion item with a complete banner gets
        // counters_list_item_bottom_padding_small, and one without gets the full padding; a
        // passion item lacks 0x1000, so it starts at 0 and is set to no_margin just below.
        float bottomPadding = (dirtyFlags & 0x1000L) != 0L
                ? buttonShown ? this.mboundView1.getResources().getDimension(R.dimen.counters_list_item_bottom_padding_small)
                : this.mboundView1.getResources().getDimension(R.dimen.counters_list_item_bottom_padding_full) : 0.0F;
        long viewModelDirty = 0xdL & dirtyFlags;
        if (viewModelDirty != 0L) {
            if (isPassion) {
                bottomPadding = this.mboundView1.getResources().getDimension(R.dimen.no_margin);
            }
        } else {
            bottomPadding = 0.0F;
        }
        // Also written when only the view model changed, because these values depend on
        // isBannerComplete and hasBannerDescription.
        if (viewModelDirty != 0L) {
            this.divider.setVisibility(bannerVisibility);
            this.unitText.setVisibility(bannerVisibility);
            ViewBindingAdapter.setPaddingBottom(this.mboundView1, bottomPadding);
            this.totalText.setVisibility(buttonVisibility);
        }
        // Chart-derived writes; on a pass triggered only by the view model, these locals hold
        // defaults and this block is skipped.
        if ((dirtyFlags & 9L) != 0L) {
            BindingUtilsKt.bindText(this.unitText, bannerLabel);
            this.subtitleText.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.valueText, chartValue);
            this.valueText.setVisibility(detailsVisibility);
            this.titleText.setVisibility(detailsVisibility);
            BindingUtilsKt.bindText(this.titleText, chartTitle);
            this.bottomDivider.setVisibility(detailsVisibility);
            this.cardView.setCardBackgroundColor(cardColor);
            this.cardView.setCardElevation(cardElevation);
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, cardPadding);
            // The two lists are refilled from the chart model by static helpers, which also
            // receive the passion flag and footerText.
            CountersListFragment.addThresholdItems(this.barsRecyclerView, chartModel, passion);
            CountersListFragment.addPassionItems(this.legendRecyclerView, chartModel, this.footerText);
            // The button label is the banner's anchor text and becomes null when the chart model
            // has no banner.
            TextViewBindingAdapter.setText(this.totalText, buttonText);
        }
        // The callback object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 8L) != 0L) {
            this.totalText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The fields are read at click time, so the click reports whichever chart model is bound
        // then. sourceId is not checked because this binding creates only one callback. Without a
        // view model the click is dropped, and a null chart model is passed on as null.
        CountersListViewModel countersListViewModel = mCountersListViewModel;
        ChartModel chartModel = mChartModel;
        if (countersListViewModel != null) {
            countersListViewModel.onBannerButtonClick(chartModel);
        }
    }
}
