/*
 * One preferences section: a group label and its action list, read from the JSON keys "groupLabel"
 * and "actionList". getActionList returns the deserialized list itself, or null when the key is
 * missing.
 */
package it.vodafone.my190.model.net.preferences;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionsItem {

	@SerializedName("groupLabel")
	private String groupLabel;
	@SerializedName("actionList")
	private List<ActionListItem> actionList;

	public String getGroupLabel() {
		return groupLabel;
	}

	public List<ActionListItem> getActionList() {
		return actionList;
	}


	@Override
	public String toString() {
		return
				"SectionsItem{" +
						"groupLabel = '" + groupLabel + '\'' +
						",actionList = '" + actionList + '\'' +
						"}";
	}
}
