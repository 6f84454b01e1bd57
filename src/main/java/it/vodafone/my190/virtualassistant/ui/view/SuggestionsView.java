/*
 * Shows the assistant's suggestions as a tappable list and passes the text of a tapped suggestion
 * to a registered listener. Every constructor runs initView, which inflates the layout and draws
 * the current state once. After the view is attached, it observes the shared SuggestionsModel and
 * AssistantSession singletons. It rebuilds the list when suggestions change and shows or hides the
 * search spacer when the text-to-speech setting changes. Both registrations stay in place until
 * unregisterObservers is called.
 */
package it.vodafone.my190.virtualassistant.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.vodafone.my190.R;
import it.vodafone.my190.virtualassistant.core.model.AssistantSession;
import it.vodafone.my190.virtualassistant.core.model.SuggestionsModel;

import java.util.Observable;

public class SuggestionsView extends LinearLayout implements AttachableObserver {

    /**
     * Receives the text of the tapped suggestion.
     */
    public interface OnSuggestionClickListener {
        void onSuggestionClick(String suggestion);
    }

    /**
     * Read only when a row is clicked, so it can be set after the list is built; while it is null,
     * taps do nothing.
     */
    private OnSuggestionClickListener suggestionClickListener;
    private LinearLayout suggestionsLayout;
    private View searchSpaceView;

    public SuggestionsView(Context context) {
        super(context);
        initView();
    }

    public SuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SuggestionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // java.util.Observable skips an observer it already holds, so attaching the view again
        // does not register it twice.
        SuggestionsModel.getInstance().addObserver(this);
        AssistantSession.getInstance().addObserver(this);
    }

    @Override
    public void unregisterObservers() {
        SuggestionsModel.getInstance().deleteObserver(this);
        AssistantSession.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // SuggestionsModel must send a String and AssistantSession must send a Bundle; null or any
        // other type throws at the cast or the equals call, and any other message or key is
        // ignored.
        if (observable instanceof SuggestionsModel && ((String) data).equals("CHANGED_SUGGESTIONS")) {
            refreshSuggestions();
        }

        if (observable instanceof AssistantSession && ((Bundle) data).containsKey("CHANGED_TEXT_TO_SPEECH")) {
            updateSearchSpaceVisibility();
        }
    }

    public void setOnSuggestionClickListener(OnSuggestionClickListener suggestionClickListener) {
        this.suggestionClickListener = suggestionClickListener;
    }

    private void initView() {
        // Inflating into this view makes the lookups below find its children; both lookups must
        // run before the two refresh calls, which use those fields.
        inflate(getContext(), R.layout.va_view_suggestions, this);
        setOrientation(HORIZONTAL);
        suggestionsLayout = (LinearLayout) findViewById(R.id.va_layout_suggestions);
        searchSpaceView = findViewById(R.id.va_view_search_suggestions_space);
        updateSearchSpaceVisibility();
        refreshSuggestions();
    }

    private void updateSearchSpaceVisibility() {
        if (AssistantSession.getInstance().isTextToSpeechEnabled()) {
            searchSpaceView.setVisibility(VISIBLE);
        } else {
            searchSpaceView.setVisibility(GONE);
        }
    }

    private void refreshSuggestions() {
        // Clearing first makes every refresh a full rebuild instead of appending rows to the old
        // ones.
        suggestionsLayout.removeAllViews();
        if (SuggestionsModel.getInstance().hasSuggestions()) {
            for (String suggestion : SuggestionsModel.getInstance().getSuggestions()) {
                TextView suggestionView = (TextView) inflate(getContext(), R.layout.va_view_suggestions_item, null);
                // Each row fills the width and takes its fixed height from resources.
                suggestionView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.va_layout_suggestion_height)));
                suggestionView.setText(suggestion);
                // The tag stores the text so the shared click handler can read it back from
                // whichever view was clicked.
                suggestionView.setTag(suggestion);
                suggestionView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String suggestion = (String) v.getTag();
                        if (suggestionClickListener != null) {
                            suggestionClickListener.onSuggestionClick(suggestion);
                        }
                    }
                });

                suggestionsLayout.addView(suggestionView);

                // A divider follows every suggestion, including the last one, so three suggestions
                // give six children.
                View divider = inflate(getContext(), R.layout.va_view_suggestions_divider, null);
                divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.va_suggestions_divider_height)));
                suggestionsLayout.addView(divider);
            }
        }
    }
}
