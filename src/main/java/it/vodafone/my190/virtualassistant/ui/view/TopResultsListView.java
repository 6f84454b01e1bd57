/*
 * Supplies the top-results group to the base results list, taking its title and entries from the
 * shared AssistantManager singleton. It also limits when this group may be shown at all.
 */
package it.vodafone.my190.virtualassistant.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import it.vodafone.my190.model.net.ac.search.SearchResult;
import it.vodafone.my190.virtualassistant.core.model.AssistantManager;

import java.util.List;

public class TopResultsListView extends BaseResultsListView {
    public TopResultsListView(Context context) {
        super(context);
    }

    public TopResultsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopResultsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getTitle() {
        return AssistantManager.getInstance().getTopResultsTitle(getContext());
    }

    @Override
    protected List<SearchResult> getResultList() {
        return AssistantManager.getInstance().getTopResults();
    }

    @Override
    protected void updateVisibility() {
        // Top results are hidden whenever other result groups or content are shown
        if (AssistantManager.getInstance().getPrimaryResults().size() > 0 || AssistantManager.getInstance().getSecondaryResults().size() > 0 || AssistantManager.getInstance().hasAlternativeContent()) {
            setVisibility(GONE);
        } else {
            // The base class's visibility rule applies only when the primary and secondary lists
            // are both empty and there is no alternative content.
            super.updateVisibility();
        }
    }
}
