/*
 * Turns the shared terms response into list items, a header title, and warning and error flags for
 * the terms screen. On construction it maps the singleton TermAndConditionDataModel's LiveData
 * into sectionsLiveData and warningLiveData. It then asks TermAndConditionUseCase to load a
 * version-specific page, whose result arrives later through that same data model. The parse
 * methods run inside those mappings and set the warning and error flags as a side effect.
 */
package it.vodafone.my190.termsandconditions;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import dagger.hilt.android.lifecycle.HiltViewModel;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.model.net.RetrofitWorker;
import it.vodafone.my190.utils.AppUtils;

import java.util.List;

import javax.inject.Inject;

@HiltViewModel
public class TermsAndConditionsViewModel extends BaseExpandableViewModel {

    public static final String TAG = TermsAndConditionsViewModel.class.getCanonicalName();

    private final TermAndConditionUseCase useCase;

    public LiveData<List> sectionsLiveData = new MutableLiveData<List>();
    public LiveData<String> warningLiveData = new MutableLiveData<String>();

    protected final AppUtils appUtils;


    @Inject
    protected TermsAndConditionsViewModel(TermAndConditionUseCase tacuc, AppUtils appUtils) {
        useCase = tacuc;
        this.appUtils = appUtils;
        // Mappings are created before the request so the public fields already point at the mapped
        // LiveData when the fragment reads them after construction.
        initLiveData();
        requestTerms();
    }

    private void requestTerms() {
        String path = buildPageUrl();
        useCase.loadTerms(path);
    }

    private List parseSections(TermAndConditionResponse response) {

        // A null response, as posted by clear(), yields null and leaves both flags untouched.
        if (response != null) {
            // HTTP code -1 marks a transport failure (see TermAndConditionUseCase.onError).
            getErrorVisibility().setValue(response.getHttpCode() == -1);
            if (RetrofitWorker.isResponseOk(response)) {
                try {
                    // Only the first section is used, and its action list becomes the items. An
                    // empty or missing sections list throws, is logged, and falls through to the
                    // warning.
                    TermAndConditionData data = (TermAndConditionData) response.getSections()
                            .get(0);
                    List sections = data.getActionList();
                    getShowWarning().setValue(false);
                    return sections;
                } catch (Throwable throwable) {
                    MyVFLog.w(TAG, throwable.getMessage(), throwable);
                }
            }
            // Reached for any non-OK response or parse failure: the items stay null and the
            // warning is raised.
            getShowWarning().setValue(true);
        }
        return null;
    }

    private String parseTitle(TermAndConditionResponse response) {
        if (response != null) {
            if (RetrofitWorker.isResponseOk(response) && !TextUtils.isEmpty(response.getTitle())) {
                // A good title leaves the warning flag as parseSections set it.
                return response.getTitle();
            }

            getShowWarning().setValue(true);
        }
        return "";
    }

    public void clearResponse() {
        TermAndConditionDataModel.getInstance().clear();
    }

    protected String buildPageUrl() {
        // Dots in the version become dashes, e.g. version "5.1.0" gives
        // "...terms-page.prehp.5-1-0.json".
        return "content/myvf/pages/pre-hp/terms/terms-page.prehp." + appUtils.getVersion().replace(".", "-") + ".json";
    }

    public String getCountry() {
        return appUtils.getVersion();
    }

    public void initLiveData() {
        getShowWarning().setValue(false);
        // Both mappings read the same source, so each response is parsed twice; the title mapping
        // never clears a warning flag that is already raised.
        sectionsLiveData = Transformations.map(TermAndConditionDataModel.getInstance().getResponseLiveData(), this::parseSections);
        warningLiveData = Transformations.map(TermAndConditionDataModel.getInstance().getResponseLiveData(), this::parseTitle);
    }
}
