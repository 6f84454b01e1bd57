package it.vodafone.my190.model.launch.termsandconditions;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

import java.util.List;

/**
 * This class represents the response of the service for the T&amp;Cs
 */
public class TermsAndConditionsResponse extends BaseResponse {

	@SerializedName("sections")
	private List<Section> sections;

	@SerializedName("title")
	private String title;

	/**
	 * May be null when absent from the JSON. The view model reads only index 0.
	 */
	List<Section> getSections() {
		return sections;
	}

	public String getTitle() {
		return title;
	}
}
