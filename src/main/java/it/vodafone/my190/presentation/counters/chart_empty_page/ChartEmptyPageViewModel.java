/*
 * Holds the empty-chart model in LiveData and derives the call-to-action text, its visibility and
 * its click event for the layout. Every getter catches any failure, such as a null model or
 * call-to-action, logs it, and returns null or false instead of throwing.
 */
package it.vodafone.my190.presentation.counters.chart_empty_page;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.text.TextUtils;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.domain.counters.model.ChartEmptyModel;
import it.vodafone.my190.events.SingleLiveEvent;

public class ChartEmptyPageViewModel extends ViewModel {

    private static final String logTag = ChartEmptyPageViewModel.class.getCanonicalName();

    /**
     * Public so the layout can bind to it; the constructor sets it once.
     */
    public MutableLiveData<ChartEmptyModel> model = new MutableLiveData<>();
    /**
     * Emits the call-to-action URL once per click, and the fragment observes it to open the link.
     */
    public SingleLiveEvent<String> counterClickEvent = new SingleLiveEvent<>();

    public ChartEmptyPageViewModel(ChartEmptyModel initialModel) {
        model.setValue(initialModel);
    }

    public String getCtaText() {
        try{
            return model.getValue().getCta().getText();
        } catch (Throwable th) {
            Logger2.error(logTag, "getCtaText() FAILED; Message = "+th.getMessage());
        }

        return null;
    }

    public void onCounterClicked() {
        try {
            // Emitting only when both text and URL are non-empty keeps a hidden button from ever
            // sending an empty link.
            if (isCtaToShow())
                counterClickEvent.setValue(model.getValue().getCta().getUrl());
        } catch (Throwable th) {
            Logger2.error(logTag, "callCounterClicked() FAILED; Message = "+th.getMessage());
        }

    }

    public boolean isCtaToShow() {
        try{
            // Both values must be non-empty; for example, a text with an empty URL gives false.
            return !TextUtils.isEmpty(model.getValue().getCta().getText()) && !TextUtils.isEmpty(model.getValue().getCta().getUrl());

        } catch (Throwable th) {
            Logger2.error(logTag, "isCtaToShow() FAILED; Message = "+th.getMessage());
        }

        return false;
    }


    /* Names bound by the empty-page layout. */

    /** Same as isCtaToShow. */
    public boolean displayCta() {
        return isCtaToShow();
    }

    /** Same as getCtaText. */
    public String getActionText() {
        return getCtaText();
    }

    /** Same as onCounterClicked. */
    public void onActionClicked() {
        onCounterClicked();
    }
}
