/*
 * Root of the preferences JSON: a list of sections, each a labelled group of actions, returned as
 * deserialized and null when "sections" is absent.
 */
package it.vodafone.my190.model.net.preferences;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Preferences {

	@SerializedName("sections")
	private List<SectionsItem> sections;

	public List<SectionsItem> getSections() {
		return sections;
	}

	@Override
	public String toString() {
		return
				"Preferences{" +
						"sections = '" + sections + '\'' +
						"}";
	}
}
