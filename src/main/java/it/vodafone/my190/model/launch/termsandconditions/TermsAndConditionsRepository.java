package it.vodafone.my190.model.launch.termsandconditions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the last terms and conditions page loaded, for the screens that show it.
 */
public class TermsAndConditionsRepository {

    private static TermsAndConditionsRepository instance;

    private final MutableLiveData<TermsAndConditionsResponse> response = new MutableLiveData<>();

    private TermsAndConditionsRepository() {
    }

    public static synchronized TermsAndConditionsRepository getInstance() {
        if (instance == null) {
            instance = new TermsAndConditionsRepository();
        }
        return instance;
    }

    public LiveData<TermsAndConditionsResponse> getResponse() {
        return response;
    }

    /**
     * Publishes a loaded page, or a failed one so that observers can show the error.
     */
    public void setResponse(TermsAndConditionsResponse value) {
        response.postValue(value);
    }

    public void clear() {
        response.postValue(null);
    }
}
