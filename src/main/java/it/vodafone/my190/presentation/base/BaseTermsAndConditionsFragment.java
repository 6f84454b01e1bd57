/*
 * Shows a list of terms sections as expandable rows in a scrolling container, using a data-bound
 * layout instead of BaseFragment's plain inflation. onCreateView binds the views and fills the
 * container from getTerms(), and refresh() rebuilds it. Expanding a row collapses the first other
 * expanded row found, scrolls the new row into view and calls the subclass hooks. With no terms,
 * the progress bar stays visible. The screen tag used for titles comes from the subclass's
 * onShake().
 */
package it.vodafone.my190.presentation.base;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.binding.TermsBinding;
import it.vodafone.my190.model.launch.termsandconditions.Section;
import it.vodafone.my190.presentation.util.AnimationUtils2;
import it.vodafone.my190.ui.expandable.ExpandableView;

import java.util.List;

public abstract class BaseTermsAndConditionsFragment extends BaseFragment {

    protected TermsBinding binding;
    private ContentLoadingProgressBar progressBar;
    private LinearLayout container;
    private ScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_terms_and_conditions, container, false);
        // Exposes this fragment to the layout's binding expressions as the termsViewModel
        // variable.
        binding.setTermsViewModel(this);
        progressBar = binding.progressBar;
        this.container = binding.contentContainer;
        this.scrollView = binding.scrollView;
        // Runs during view creation, so getTerms must already be able to answer; otherwise the
        // progress bar shows until refresh() is called.
        populateTerms();
        return binding.getRoot();
    }

    private void populateTerms() {
        // Clearing first lets refresh() rebuild the list without duplicating rows.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        List<Section.Action2> terms = getTerms();
        // Null and empty lists are handled alike: the spinner is shown and no rows are added.
        if (terms != null && terms.size() > 0) {
            progressBar.hide();
            for (Section.Action2 action2 : terms) {
                String title = action2.getTitle();
                // Each section gets its own row, inflated from the outside-expandable layout, with
                // the section title as header and its description in the content text view.
                ExpandableView expandableView = new ExpandableView(getActivity(), R.layout.terms_conditions_outside_expandable);
                expandableView.setTitle(title);
                expandableView.setHasAnimatedIcon(true);
                expandableView.setExpandableViewListener(new ExpandableView.ExpandableViewListener() {
                    @Override
                    public void onToggleRequested(ExpandableView expandableView, boolean expand) {
                        // Stops at the first other expanded row. Because this listener keeps at
                        // most one row open, opening B while A is open collapses A, then expands
                        // B.
                        for (int counter = 0; counter < container.getChildCount(); counter++) {
                            View view = container.getChildAt(counter);
                            // The requesting row is skipped, so its own collapse request is not
                            // acted on twice.
                            if (view != expandableView && view instanceof ExpandableView && ((ExpandableView) view).isExpanded()) {
                                collapseItem((ExpandableView) view);
                                break;
                            }
                        }
                        if (expand) {
                            expandItem(expandableView);
                        } else {
                            collapseItem(expandableView);
                        }
                    }

                    @Override
                    public void onExpanded(ExpandableView expandableView) {
                        // Uses the row's animation duration for the scroll, so scrolling keeps
                        // pace with the expansion.
                        AnimationUtils2.scrollToView(scrollView, expandableView, expandableView.getDuration());
                        onItemExpanded(expandableView);
                    }

                    @Override
                    public void onCollapsed(ExpandableView expandableView) {
                        onItemCollapsed(expandableView);
                    }
                });

                LinearLayout linearLayout = expandableView.findViewById(R.id.expandable_view_content_layout);
                TextView contentText = linearLayout.findViewById(R.id.tv_description);
                contentText.setText(action2.getDescription());
                container.addView(expandableView);
            }
        } else {
            // ContentLoadingProgressBar.show() can delay the spinner briefly, so a list that
            // arrives quickly causes no flicker.
            progressBar.show();
        }
    }

    protected void refresh() {
        populateTerms();
    }

    private void expandItem(ExpandableView expandableView) {
        expandableView.expand();
    }

    private void collapseItem(ExpandableView expandableView) {
        expandableView.collapse();
    }

    @Override
    protected String getScreenTag() {
        // Returns the subclass's onShake() string, which BaseFragment formats into the title.
        return onShake();
    }

    @Override
    protected int getLayoutId() {
        // BaseFragment.onCreateView, the only user of this value shown, is overridden here, so
        // only other callers of getLayoutId see it.
        return R.layout.fragment_base_terms_and_conditions;
    }

    public abstract String onShake();

    public void onItemExpanded(ExpandableView expandableView) {
    }

    public void onItemCollapsed(ExpandableView expandableView) {
    }

    public abstract List<Section.Action2> getTerms();
}
