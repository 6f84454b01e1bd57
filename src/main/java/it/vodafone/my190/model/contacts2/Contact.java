/*
 * A phone contact. Gson serializes label and msisdn; labelType, highlightedName and selected are
 * transient, so Gson skips them. toString leaves out highlightedName and selected.
 */
package it.vodafone.my190.model.contacts2;

import com.google.gson.annotations.SerializedName;

public class Contact {

    @SerializedName("label")
    public String label;
    @SerializedName("msisdn")
    public String msisdn;

    public transient String labelType;
    public transient String highlightedName;
    public transient boolean selected = false;


    @Override
    public String toString() {
        return "Contact{" +
                "label='" + label + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", labelType='" + labelType + '\'' +
                '}';
    }
}
