/*
 * Gson model of one terms section, holding the actions read from the "actionList" key, each with
 * its own title and description.
 */
package it.vodafone.my190.model.launch.termsandconditions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Section {

	@SerializedName("actionList")
	private List<Action> actions;

	public List<Action> getActions() {
		return actions;
	}

	@Override
	public String toString() {
		// String concatenation prints a null list as "null" and otherwise calls each Action's
		// toString.
		return "ActionList = " + actions;

	}

	public class Action {

		@SerializedName("title")
		private String title;
		@SerializedName("description")
		private String description;

		public String getTitle() {
			return title;
		}

		public String getDescription() {
			return description;
		}

		@Override
		public String toString() {
			return "Title =" + title + "\nDescription =" + description;
		}
	}
}
