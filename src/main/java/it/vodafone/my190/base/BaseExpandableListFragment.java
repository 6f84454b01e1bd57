/*
 * Shows terms-and-conditions entries as stacked expandable rows inside a scroll view. onCreateView
 * lets the base class inflate the layout, binds it, caches the progress bar, row container and
 * scroll view, then calls populateList; refresh rebuilds the rows the same way later. Subclasses
 * supply the header text, used as the title, and the items, and may hook onItemClick and
 * onItemAnimationEnd. Opening a row collapses another open row, and each finished animation
 * scrolls the row into view.
 */
package it.vodafone.my190.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;

import it.vodafone.my190.R;
import it.vodafone.my190.customview.ExpandableView;
import it.vodafone.my190.databinding.FragmentBaseTermsAndConditionsBinding;
import it.vodafone.my190.presentation.utils.AnimationUtils;
import it.vodafone.my190.termsandconditions.TermAndConditionData;

import java.util.List;

public abstract class BaseExpandableListFragment extends BaseFragment {
    protected FragmentBaseTermsAndConditionsBinding binding;
    private ContentLoadingProgressBar progressBar;
    private LinearLayout expandableContainer;
    private ScrollView scrollView;

    public abstract String getHeaderText();

    public abstract List<?> getItems();

    @Override
    protected String getTitle() {
        return this.getHeaderText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout from getLayoutId must be a data-binding layout that provides progressBar,
        // containerLayout and scrollView, or the fields below cannot be read.
        this.binding = DataBindingUtil.bind(view);
        // With the fragment as lifecycle owner, LiveData expressions in the layout update while
        // the fragment is active.
        this.binding.setLifecycleOwner(this);
        this.progressBar = this.binding.progressBar;
        this.expandableContainer = this.binding.containerLayout;
        this.scrollView = this.binding.scrollView;

        this.populateList();

        return this.binding.getRoot();
    }

    protected void refresh() {
        this.populateList();
    }

    /**
     * Existing rows are cleared first, so repeated calls through refresh never duplicate them. A
     * null or empty list leaves the container empty and shows the progress bar as if still
     * loading. Otherwise the bar is hidden and one row per item is added in list order.
     */
    private void populateList() {
        if (expandableContainer.getChildCount() > 0) {
            expandableContainer.removeAllViews();
        }

        final List<?> items = this.getItems();
        if (items != null && items.size() > 0) {
            progressBar.hide();

            for (Object item : items) {
                // Every item must be a TermAndConditionData.ActionList; any other type throws
                // ClassCastException here.
                TermAndConditionData.ActionList message = (TermAndConditionData.ActionList) item;
                String tag = message.getTitle();

                ExpandableView rowView = new ExpandableView(requireContext(), R.layout.terms_conditions_outside_expandable);
                rowView.setTitle(tag);
                rowView.setHasAnimatedIcon(true);
                rowView.setExpandableViewListener(new ExpandableView.ExpandableViewListener() {
                    @Override
                    public void onExpandRequested(ExpandableView expandable, boolean isExpandable) {
                        // The subclass hook runs before any collapsing or expanding, so it sees
                        // the rows in their old states.
                        onItemClick(expandable);
                        // Only one item stays open: collapse the first other expanded one
                        for (int i = 0; i < expandableContainer.getChildCount(); i++) {
                            View view = expandableContainer.getChildAt(i);
                            if (view != expandable && view instanceof ExpandableView) {
                                ExpandableView expandedView = (ExpandableView) view;
                                if (expandedView.isExpanded()) {
                                    collapse(expandedView);
                                    // Stopping at the first match is enough because this listener
                                    // keeps at most one other row open.
                                    break;
                                }
                            }
                        }
                        if (isExpandable) {
                            expand(expandable);
                        } else {
                            collapse(expandable);
                        }
                    }

                    @Override
                    public void onCollapsed(ExpandableView expandable) {
                        // The end of a collapse goes to the same handler as the end of an expand,
                        // so both scroll the row into view and call onItemAnimationEnd.
                        onExpanded(expandable);
                    }

                    // Runs when an expand or a collapse animation ends.
                    @Override
                    public void onExpanded(ExpandableView expandable) {
                        AnimationUtils.scrollToView(scrollView, expandable, expandable.getDuration());
                        onItemAnimationEnd(expandable);
                    }
                });
                // The title is set through setTitle, while the description goes into
                // tv_description inside the row's content layout, inflated from
                // terms_conditions_outside_expandable.
                LinearLayout contentLayout = rowView.findViewById(R.id.expandable_view_content_layout);
                TextView description = contentLayout.findViewById(R.id.tv_description);
                description.setText(message.getDescription());
                expandableContainer.addView(rowView);
            }
        } else {
            progressBar.show();
        }
    }

    public void onItemClick(final ExpandableView view) {

    }

    public void onItemAnimationEnd(final ExpandableView view) {

    }

    private void collapse(ExpandableView expandableView) {
        expandableView.collapse();
    }

    private void expand(ExpandableView expandableView) {
        expandableView.expand();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_terms_and_conditions;
    }
}
