/*
 * One entry of a preferences section, pairing a title with the URL read from the "actionURL" key;
 * either stays null when its key is missing.
 */
package it.vodafone.my190.model.net.preferences;

import com.google.gson.annotations.SerializedName;

public class ActionListItem {

	@SerializedName("actionURL")
	private String actionUrl;
	@SerializedName("title")
	private String title;

	public String getActionUrl() {
		return actionUrl;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return
				"ActionListItem{" +
						",actionURL = '" + actionUrl + '\'' +
						",title = '" + title + '\'' +
						"}";
	}
}
