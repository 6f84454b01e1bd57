/*
 * Address-book entry. Gson maps label and msisdn under those JSON names, while the transient
 * labelHtml, checked and labelType exist only in memory.
 */
package it.vodafone.my190.model.addressbook;

import com.google.gson.annotations.SerializedName;

public class Contact {
    @SerializedName("label")
    public String label;

    @SerializedName("msisdn")
    public String msisdn;
    public transient String labelHtml;
    public transient boolean checked = false;

    public transient String labelType;

    @Override
    public String toString() {
        return "Contact{" +
                "label='" + label + '\'' +
                ", msisdn='" + msisdn + '\'' +
                ", labelType='" + labelType + '\'' +
                '}';
    }
}
