/*
 * Gson model of one terms section: a group label and a list of titled items, each with a
 * description. TermsAndConditionsViewModel reads only the first section's actionList and passes it
 * to the screen as the expandable items.
 */
package it.vodafone.my190.termsandconditions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TermAndConditionData {

    @SerializedName("groupLabel")
    private String groupLabel;

    @SerializedName("actionList")
    private List<ActionList> actionList;

    public class ActionList {
        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public String toString() {
            return "Title =" + title + "\nDescription =" + description;
        }
    }

    public List getActionList() {
        return actionList;
    }

    @Override
    public String toString() {
        return "ActionList = " + actionList;
    }
}
