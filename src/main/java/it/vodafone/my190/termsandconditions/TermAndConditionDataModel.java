package it.vodafone.my190.termsandconditions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.vodafone.my190.datamodels.DataModel;

/**
 * Data Model
 */
public class TermAndConditionDataModel implements DataModel {

    /**
     * A single instance for the whole process, so the use case posts results and the view model
     * maps them without either holding a reference to the other.
     */
    private static TermAndConditionDataModel instance;

    public static TermAndConditionDataModel getInstance() {
        if (instance == null) {
            instance = new TermAndConditionDataModel();
        }
        return instance;
    }

    public void clear() {
        // setValue must run on the main thread. It is called from the fragment's onDetach.
        responseLiveData.setValue(null);
    }

    private TermAndConditionDataModel() {
        //Singleton
    }

    private final MutableLiveData<TermAndConditionResponse> responseLiveData = new MutableLiveData<>();

    /**
     * post the retrieved data into the live data object
     *
     * @param value can be a success or an error value
     */
    void postResponse(TermAndConditionResponse value) {
        // postValue lets network callbacks publish from any thread. Only the last value posted
        // before dispatch reaches observers.
        responseLiveData.postValue(value);
    }

    /**
     * @return LiveData object that contains the retrieved data
     */
    public LiveData<TermAndConditionResponse> getResponseLiveData() {
        return responseLiveData;
    }
}
