package it.vodafone.my190.model.launch.termsandconditions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import android.text.TextUtils;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.net.ApiClient;

import java.util.List;

/**
 * Exposes the first section's actions and the page title of the shared repository response, plus
 * an error flag for the view.
 */
public class TermsAndConditionsViewModel extends ViewModel {

	public static final String TAG = TermsAndConditionsViewModel.class.getCanonicalName();
	public LiveData<List<Section.Action>> actions = new MutableLiveData<>();
	public LiveData<String> title = new MutableLiveData<>();
	public MutableLiveData<Boolean> error = new MutableLiveData<>();
	/** True until the page's response has arrived (bound by the terms layout). */
	public LiveData<Boolean> loading = Transformations.map(TermsAndConditionsRepository.getInstance().getResponse(),
			new kotlin.jvm.functions.Function1<TermsAndConditionsResponse, Boolean>() {
				@Override
				public Boolean invoke(TermsAndConditionsResponse response) {
					return response == null;
				}
			});
	private TermsAndConditionsLoader loader;
	private String   pageUrl;

	/**
	 * This method executes the loading of T&amp;Cs using the data passed and initializes
	 * the data for the view model
	 *
	 * @param url    the url to fetch call the service
	 * @param loader the loader of the data
	 */
	TermsAndConditionsViewModel(String url, TermsAndConditionsLoader loader) {
		this.pageUrl = url;
		this.loader = loader;
		// refresh must run before fetchPage, so the false that refresh passes to error comes
		// before, not after, the true that fetchPage passes for an empty URL.
		refresh();
		fetchPage();
	}

	/**
	 * This method signals to the data loader the fetch of the pages
	 */
	private void fetchPage() {
		if (!TextUtils.isEmpty(pageUrl)) {
			loader.loadPage(pageUrl);
		} else {
			error.setValue(true);
		}
	}

	/**
	 * This method refreshes the T&amp;Cs initializing the data used to map
	 * with the view
	 */
	public void refresh() {
		error.setValue(false);
		// This replaces the actions and title objects, so observers must subscribe after refresh
		// to see the new mappings.
		actions = Transformations.map(TermsAndConditionsRepository.getInstance().getResponse(),
				new kotlin.jvm.functions.Function1<TermsAndConditionsResponse, List<Section.Action>>() {
					@Override
					public List<Section.Action> invoke(TermsAndConditionsResponse response) {
						// A null response maps to null and leaves error untouched.
						if (response != null) {
							if (ApiClient.isSuccess(response)) {
								try {
									// Only the first section is used. Null or empty sections throw
									// here and are handled like a failed response.
									List<Section.Action> actions = response.getSections().get(0).getActions();
									error.setValue(false);
									return actions;
								} catch (Throwable th) {
									Logger2.error(TAG, "Wrong response - message = " + th.getMessage());
								}
							}
							error.setValue(true);
						}
						return null;
					}
				});
		title = Transformations.map(TermsAndConditionsRepository.getInstance().getResponse(),
				new kotlin.jvm.functions.Function1<TermsAndConditionsResponse, String>() {
					@Override
					public String invoke(TermsAndConditionsResponse response) {
						if (response != null) {
							if (ApiClient.isSuccess(response) && !TextUtils
									.isEmpty(response.getTitle())) {
								error.setValue(false);
								return response.getTitle();
							}
							error.setValue(true);
						}
						// Any title failure maps to an empty string, never null.
						return "";
					}
				});
	}

	public void clearSession() {
		TermsAndConditionsRepository.getInstance().clear();
	}
}
